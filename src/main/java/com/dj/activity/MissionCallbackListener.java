/*
 * Bridges the adapter's row action to the activity by passing position, task state and task id
 * unchanged to showDeleteDialog.
 */
package com.dj.activity;

import com.dj.adapter.TaskActionListener;

class MissionCallbackListener
        implements TaskActionListener
{
    final MissionAssignByMeActivity activity;

    MissionCallbackListener(MissionAssignByMeActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onAction(int position, String taskState, String taskId)
    {
        this.activity.showDeleteDialog(position, taskState, taskId);
    }
}
