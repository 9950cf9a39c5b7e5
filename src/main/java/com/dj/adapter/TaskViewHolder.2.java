package com.dj.adapter;

import android.view.View;
import android.widget.TextView;

/**
 * Caches a task row's child views, so each lookup runs once per inflated row.
 */
class TaskViewHolder {
	final TaskAdapter adapter;

	TaskViewHolder(TaskAdapter adapter) {
		this.adapter = adapter;
	}

	TextView personView;
	TextView titleView;
	
	View dividerView;
	View bottomView;
}
