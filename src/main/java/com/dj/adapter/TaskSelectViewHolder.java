/*
 * Holds the views of one TaskSelectAdapter row, looked up once at inflation and reused on every
 * later bind of that recycled row.
 */
package com.dj.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

class TaskSelectViewHolder {
	TextView remainDayView;
	ImageView selectedIcon;
	TextView titleView;
	TextView endTimeView;
	TextView firstTagView;
	LinearLayout tagLayout;
	View dividerView;
	View bottomView;
	final TaskSelectAdapter adapter;

	TaskSelectViewHolder(TaskSelectAdapter adapter) {
		this.adapter = adapter;
	}
}
