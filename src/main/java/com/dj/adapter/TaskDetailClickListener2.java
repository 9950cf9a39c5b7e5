/*
 * Opens MissionAssignByMeDetailActivity for the tapped row, passing that task's id as the "taskId"
 * extra. The activity is started from the adapter's context.
 */
package com.dj.adapter;

import android.content.Intent;
import android.view.View;

import com.dj.activity.MissionAssignByMeDetailActivity;

class TaskDetailClickListener2 implements View.OnClickListener {
    final int position;
    final TaskAdapter2 adapter;

    TaskDetailClickListener2(TaskAdapter2 adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(this.adapter.context, MissionAssignByMeDetailActivity.class);
        intent.putExtra("taskId", adapter.tasks.get(position).getTaskId());
        this.adapter.context.startActivity(intent);
    }
}
