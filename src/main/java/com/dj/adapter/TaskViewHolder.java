package com.dj.adapter;

import android.widget.TextView;

/**
 * Views of one row together with the owning adapter. The fields start null until assigned.
 */
class TaskViewHolder {
	TextView cycleView;
	TextView titleView;
	TextView statusView;
	final TaskAdapter adapter;

	TaskViewHolder(TaskAdapter adapter) {
		this.adapter = adapter;
	}
}
