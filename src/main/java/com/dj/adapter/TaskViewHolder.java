/*
 * Holds four text views and two layout views for a task row, and accepts any BaseAdapter rather
 * than one specific adapter.
 */
package com.dj.adapter;

import android.view.View;
import android.widget.BaseAdapter;
import android.widget.TextView;

class TaskViewHolder {
	TextView cycleView;
	TextView titleView;
	TextView statusView;
	final BaseAdapter adapter;

	TaskViewHolder(BaseAdapter adapter) {
		this.adapter = adapter;
	}

	TextView personView;

	View dividerView;
	View bottomView;
}
