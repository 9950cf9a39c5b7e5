/*
 * Click handler that opens the detail activity's share popup whatever view was tapped.
 */
package com.dj.activity;

import android.view.View;

class TaskDetailClickListener implements View.OnClickListener {
    final TaskDetailActivity activity;

    TaskDetailClickListener(TaskDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showSharePopup();
    }
}
