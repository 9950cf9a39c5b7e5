/*
 * Caches the views of one schedule row, including the empty and content layouts that
 * ScheduleAdapter switches between, so a recycled row can be rebound without view lookups.
 */
package com.dj.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

class ScheduleViewHolder {
	LinearLayout emptyLayout;
	LinearLayout contentLayout;
	LinearLayout reminderLayout;
	TextView titleText;
	TextView timeText;
	ImageView alarmIcon;
	ImageView labelIcon;
	View topDivider;
	View divider;
	View endLine;
	final ScheduleAdapter adapter;
	
	ScheduleViewHolder(ScheduleAdapter adapter) {
		this.adapter=adapter;
	}
    
}
