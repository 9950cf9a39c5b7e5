package com.dj.activity;

import android.view.View;

import com.dj.R;

/**
 * Changes only the displayed status text: btn_status_participate sets pending and btn_status_invite sets
 * completed. Any other id just closes the popup.
 */
class TaskStatusOptionClickListener implements View.OnClickListener{
    final TaskDetailActivity activity;

    TaskStatusOptionClickListener(TaskDetailActivity activity){
        this.activity=activity;
    }
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btn_status_participate) {
            activity.statusView.setText(activity.getString(R.string.pending));
        }
        if (view.getId() == R.id.btn_status_invite) {
            activity.statusView.setText(activity.getString(R.string.completed));
        }
        activity.photoPopup.dismiss();
    }
}
