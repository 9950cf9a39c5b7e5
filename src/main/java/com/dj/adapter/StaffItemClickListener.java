/*
 * Opens an approval screen for a tapped staff row. A row whose appeal flag is "Y" goes to
 * AppealApplicationActivity. Otherwise, a row whose leave flag is "Y" goes to
 * LeaveApplicationActivity, and any other row ignores the tap. In both cases the row's StaffList
 * fields are copied into a new Task, which is sent as the serializable "Task" extra together with
 * "type" set to "approval".
 */
package com.dj.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.dj.activity.AppealApplicationActivity;
import com.dj.activity.LeaveApplicationActivity;
import com.dj.net.bean.Task;

class StaffItemClickListener implements View.OnClickListener {
	final StaffListAdapter adapter;
	final int position;

	StaffItemClickListener(StaffListAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		// The appeal check comes first, so a row with both flags set to "Y" opens the appeal
		// screen.
		if ("Y".equals(adapter.items.get(position).getAppeal())) {
			Intent intent = new Intent(adapter.context,
					AppealApplicationActivity.class);
			intent.putExtra("type", "approval");
			Task task = new Task();
			task.setTaskId(adapter.items.get(position).getTaskId());
			task.setTitle(adapter.items.get(position).getTitle());
			// The staff member's name goes into the task's person field.
			task.setTaskPerson(adapter.items.get(position).getName());
			task.setTaskState(adapter.items.get(position).getTaskState());
			task.setTaskRequire(adapter.items.get(position).getTaskRequire());
			task.setAppealReason(adapter.items.get(position).getAppealReason());
			task.setAppealState(adapter.items.get(position).getAppealState());
			task.setAppealResult(adapter.items.get(position).getAppealResult());
			task.setAppealReply(adapter.items.get(position).getAppealReply());
			Bundle bundle = new Bundle();
			bundle.putSerializable("Task", task);
			intent.putExtras(bundle);
			adapter.context.startActivity(intent);
		} else {
			// Leave fields, including the leave pictures, are copied only on this branch, and the
			// appeal fields stay unset.
			if ("Y".equals(adapter.items.get(position).getLeave())) {
				Intent intent = new Intent(adapter.context,
						LeaveApplicationActivity.class);
				intent.putExtra("type", "approval");
				Task task = new Task();
				task.setTaskId(adapter.items.get(position).getTaskId());
				task.setTitle(adapter.items.get(position).getTitle());
				task.setTaskPerson(adapter.items.get(position).getName());
				task.setTaskState(adapter.items.get(position).getTaskState());
				task.setTaskRequire(adapter.items.get(position).getTaskRequire());
				task.setLeaveReason(adapter.items.get(position)
						.getLeaveReason());
				task.setLeaveState(adapter.items.get(position).getLeaveState());
				task.setLeaveResult(adapter.items.get(position)
						.getLeaveResult());
				task.setLeaveReply(adapter.items.get(position).getLeaveReply());
				task.setLeavePics(adapter.items.get(position).getLeavePics());
				Bundle bundle = new Bundle();
				bundle.putSerializable("Task", task);
				intent.putExtras(bundle);
				adapter.context.startActivity(intent);
			}
		}
	}

}
