/*
 * Opens the schedule-alarm screen for the task picked on the theme party day screen. It passes the
 * task id and title that TaskSelectionListener2 stored in pendingDate and pendingType, the
 * activity's task type and subtype, and fixed defaults for the alarm, vibrate and display extras.
 */
package com.dj.activity;

import android.content.Intent;
import android.view.View;

class AddScheduleClickListener implements View.OnClickListener {
	final ThemePartyDayActivity activity;

	AddScheduleClickListener(ThemePartyDayActivity themePartyDayActivity) {
		activity = themePartyDayActivity;
	}

	@Override
	public void onClick(View view) {
		Intent intent = new Intent(activity, MyScheduleAlarmActivity.class);
		intent.putExtra("taskId", activity.pendingDate);
		intent.putExtra("taskName", activity.pendingType);
		intent.putExtra("alarm", "");
		intent.putExtra("lable", "0");
		intent.putExtra("vibrate", "N");
		intent.putExtra("advAlarm", "");
		intent.putExtra("showAlarm", "N");
		intent.putExtra("type", "myTask");
		// The date extra is copied from this activity's own launch intent; when that extra is
		// absent, an empty string is sent instead.
		if (activity.getIntent().getStringExtra("date") != null)
			intent.putExtra("date", activity.getIntent().getStringExtra("date"));
		else
			intent.putExtra("date", "");
		intent.putExtra("taskType", activity.taskType);
		intent.putExtra("subType", activity.subType);
		intent.putExtra("add_schedule", "theme_party_day");
		activity.startActivity(intent);

	}

}
