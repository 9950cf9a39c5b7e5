/*
 * Sets the task status label from the popup button that was tapped, with participate giving the
 * initial text and invite the complete text, then dismisses the share popup whichever view was
 * clicked.
 */
package com.dj.activity;

import com.dj.R;

import android.view.View;

/**
 * On click listener for task status change.
 */
class TaskDetailClickListener2 implements View.OnClickListener {

    final ThemeTwoTaskDetailActivity activity;

    TaskDetailClickListener2(final ThemeTwoTaskDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_status_participate) {
            activity.tvTaskStatus.setText(activity.getString(R.string.task_active_initial));
        }
        if (v.getId() == R.id.btn_status_invite) {
            activity.tvTaskStatus.setText(activity.getString(R.string.task_active_complete));
        }
        activity.sharePopup.dismiss();
    }
}
