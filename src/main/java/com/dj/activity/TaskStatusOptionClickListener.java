package com.dj.activity;

import android.view.View;

import com.dj.R;

/**
 * Changes only the displayed status text: tv_go_getphoto sets pending and tv_go_cancel sets
 * completed. Any other id just closes the popup.
 */
class TaskStatusOptionClickListener implements View.OnClickListener{
    final TaskDetailActivity activity;

    TaskStatusOptionClickListener(TaskDetailActivity activity){
        this.activity=activity;
    }
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tv_go_getphoto) {
            activity.statusView.setText(activity.getString(R.string.pending));
        }
        if (view.getId() == R.id.tv_go_cancel) {
            activity.statusView.setText(activity.getString(R.string.completed));
        }
        activity.photoPopup.dismiss();
    }
}
