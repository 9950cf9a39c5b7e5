/*
 * Row click handler for AppealTaskAdapter that opens a task detail screen, always passing "2" as
 * extra_task_type together with the task id.
 */
package com.dj.adapter;

import android.content.Intent;
import android.view.View;

import com.dj.activity.TaskDetailActivity;
import com.dj.activity.ThemeTwoTaskDetailActivity;

class TaskDetailClickListener implements android.view.View.OnClickListener {
	final AppealTaskAdapter adapter;
	final int position;

	TaskDetailClickListener(AppealTaskAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View view) {
		Intent intent = new Intent();
		// Task types "0", "1", "3" and "5" open TaskDetailActivity; any other type, null included,
		// opens ThemeTwoTaskDetailActivity. The extras are the same in both branches.
		if ("0".equals(adapter.tasks.get(position).getTaskType()) || "1".equals(adapter.tasks.get(position).getTaskType())
				|| "3".equals(adapter.tasks.get(position).getTaskType())
				|| "5".equals(adapter.tasks.get(position).getTaskType())) {
			intent.setClass(adapter.context, TaskDetailActivity.class);
			intent.putExtra("extra_task_type", "2");
			intent.putExtra("extra_task_id", adapter.tasks.get(position).getTaskId());
		} else {
			intent.setClass(adapter.context, ThemeTwoTaskDetailActivity.class);
			intent.putExtra("extra_task_type", "2");
			intent.putExtra("extra_task_id", adapter.tasks.get(position).getTaskId());
		}
		adapter.context.startActivity(intent);
	}

}
