/*
 * Confirms a task deletion. Only a task in state "3" reaches deleteTask with its row position and
 * id.
 */
package com.dj.activity;

import android.content.DialogInterface;

class DeleteTaskClickListener implements DialogInterface.OnClickListener
{
    final MissionAssignByMeActivity activity;
    final String taskState;
    final int position;
    final String taskId;

    DeleteTaskClickListener(MissionAssignByMeActivity activity, String taskState, int position, String taskId) {
        this.activity = activity;
        this.taskState = taskState;
        this.position = position;
        this.taskId = taskId;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        // Any other state closes the dialog and shows 该状态下任务不可删除 (this task cannot be deleted in
        // its state), whose button only dismisses the message.
        if (!("3".equals(this.taskState))) {
            dialog.dismiss();
            this.activity.loadingView.showMessage("该状态下任务不可删除", new DismissAfterDeleteClickListener(this));
            return;
        }
        this.activity.deleteTask(this.position, this.taskId);
    }
}
