/*
 * Row click handler for TaskSelectAdapter that opens a task detail screen, passing the task id and
 * its first flag.
 */
package com.dj.adapter;

import android.content.Intent;
import android.view.View;

import com.dj.activity.TaskDetailActivity;
import com.dj.activity.ThemeTwoTaskDetailActivity;
import com.dj.prefs.AppSettings;

class TaskItemClickListener implements android.view.View.OnClickListener {
	final TaskSelectAdapter adapter;
	final int position;

	TaskItemClickListener(TaskSelectAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View view) {
		Intent intent = new Intent();
		// Types "0", "1" and "3" open TaskDetailActivity with extra_task_type "1"; unlike
		// TaskDetailClickListener, this set does not include "5".
		if ("0".equals(adapter.tasks.get(position).getTaskType())
				|| "1".equals(adapter.tasks.get(position).getTaskType())
				|| "3".equals(adapter.tasks.get(position).getTaskType())) {
			intent.setClass(adapter.context, TaskDetailActivity.class);
			intent.putExtra("extra_task_type", "1");
			intent.putExtra("extra_task_id", adapter.tasks.get(position).getTaskId());
			intent.putExtra("extra_task_first", adapter.tasks.get(position).getFirst());
		} else {
			intent.setClass(adapter.context, ThemeTwoTaskDetailActivity.class);
			// For other types the current user id is compared with the task's creator id. The
			// creator gets type "1", and anyone else gets type "2" plus the "user" extra.
			// getUserId must not return null here, or equals throws.
			if (AppSettings.getUserId().equals(adapter.tasks.get(position).getCreatorId())) {
				intent.putExtra("extra_task_type", "1");
			} else {
				intent.putExtra("extra_task_type", "2");
				intent.putExtra("user", "user");
			}
			intent.putExtra("extra_task_id", adapter.tasks.get(position).getTaskId());
			intent.putExtra("extra_task_first", adapter.tasks.get(position).getFirst());
		}
		adapter.context.startActivity(intent);
	}

}
