/*
 * Caches the views of one alarm row so ScheduleAlarmAdapter.getView can rebind a recycled row
 * without looking them up again.
 */
package com.dj.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

class AlarmViewHolder {
	TextView alarmText;
	TextView advanceText;
	ImageView statusIcon;
	ImageView actionIcon;
	View topLine;
	View bottomLine;
	final ScheduleAlarmAdapter adapter;
	AlarmViewHolder(ScheduleAlarmAdapter adapter) {
		this.adapter=adapter;
	}
}
