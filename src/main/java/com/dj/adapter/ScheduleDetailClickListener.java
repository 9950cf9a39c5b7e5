/*
 * Opens a task detail screen for a tapped schedule row. It picks the activity and the
 * extra_task_type value from the row's task type, task state and creator, then adds the task id, a
 * time string and fixed flags.
 */
package com.dj.adapter;

import android.content.Intent;
import android.view.View;

import com.dj.activity.TaskDetailActivity;
import com.dj.activity.ThemeTwoTaskDetailActivity;

class ScheduleDetailClickListener implements View.OnClickListener {
	final int position;
	final ScheduleAdapter adapter;

	ScheduleDetailClickListener(ScheduleAdapter adapter,int position) {
		this.adapter=adapter;
		this.position=position;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		// Task types "0", "1", "3" and "5" open TaskDetailActivity. Any other type, null included,
		// opens ThemeTwoTaskDetailActivity.
		if ("0".equals(adapter.schedules.get(position).getTaskType())
				|| "1".equals(adapter.schedules.get(position).getTaskType())
				|| "3".equals(adapter.schedules.get(position).getTaskType())
				|| "5".equals(adapter.schedules.get(position).getTaskType())) {
			intent.setClass(adapter.context, TaskDetailActivity.class);
			// States "3" and "4" give type "1", and any other state gives "2".
			if ("4".equals(adapter.schedules.get(position).getTaskState())
					|| "3".equals(adapter.schedules.get(position).getTaskState())) {
				intent.putExtra("extra_task_type", "1");
			} else {
				intent.putExtra("extra_task_type", "2");
			}
		} else {
			intent.setClass(adapter.context, ThemeTwoTaskDetailActivity.class);
			if ("4".equals(adapter.schedules.get(position).getTaskState())
					|| "3".equals(adapter.schedules.get(position).getTaskState())) {
				// In states "3" and "4" the creator gets type "1", and anyone else gets "2" plus a
				// user extra. AppSettings.getUserId must not return null.
				if (com.dj.prefs.AppSettings.getUserId().equals(
						adapter.schedules.get(position).getCreateId())) {
					intent.putExtra("extra_task_type", "1");
				} else {
					intent.putExtra("extra_task_type", "2");
					intent.putExtra("user", "user");
				}
			} else {
				intent.putExtra("extra_task_type", "2");
			}
		}
		intent.putExtra("extra_task_id", adapter.schedules
				.get(position).getTaskId());
		intent.putExtra("extra_task_first", "Y");
		// taskTime is the date alone, or the date, a space and the alarm when an alarm is set.
		if (adapter.schedules.get(position).getAlarm() == null) {
			intent.putExtra("taskTime", adapter.schedules.get(position).getDate());
		} else {
			intent.putExtra("taskTime", adapter.schedules.get(position).getDate()
					+ " " + adapter.schedules.get(position).getAlarm());
		}
		intent.putExtra("share", "true");
		adapter.context.startActivity(intent);
	}
}
