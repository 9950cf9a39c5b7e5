/*
 * Opens MyScheduleAlarmActivity to edit the reminder of the tapped schedule, passing the row's
 * fields as extras and marking the source as "mySchedule".
 */
package com.dj.adapter;

import android.content.Intent;
import android.view.View;

import com.dj.activity.MyScheduleAlarmActivity;

class ScheduleEditClickListener implements View.OnClickListener {
	final int position;
	final ScheduleAdapter adapter;

	ScheduleEditClickListener(ScheduleAdapter adapter,int position) {
		this.adapter=adapter;
		this.position=position;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(adapter.context, MyScheduleAlarmActivity.class);
		intent.putExtra("taskId", adapter.schedules.get(position).getTaskId());
		intent.putExtra("taskName", adapter.schedules.get(position).getTitle());
		intent.putExtra("lable", adapter.schedules.get(position).getLable());
		// A null alarm is sent as an empty string, so the extra always holds a string.
		if (adapter.schedules.get(position).getAlarm()==null) {
			intent.putExtra("alarm", "");
		}else {
			intent.putExtra("alarm", adapter.schedules.get(position).getAlarm());
		}
		intent.putExtra("vibrate", adapter.schedules.get(position).getVibrate());
		intent.putExtra("scheduleId", adapter.schedules.get(position).getScheduleId());
		intent.putExtra("type", "mySchedule");
		// advAlarm follows the same null-to-empty rule. The other fields are passed as they are,
		// null included.
		if (adapter.schedules.get(position).getAdvAlarm()==null) {
			intent.putExtra("advAlarm", "");
		}else {
			intent.putExtra("advAlarm", adapter.schedules.get(position).getAdvAlarm());
		}
		intent.putExtra("showAlarm", adapter.schedules.get(position).getShowAlarm());
		intent.putExtra("date", adapter.schedules.get(position).getDate());
		adapter.context.startActivity(intent);
	}
}
