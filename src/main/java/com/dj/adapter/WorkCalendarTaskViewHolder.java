/*
 * Caches the name, source, divider and bottom-spacer views of one row in the flat work-calendar
 * task list.
 */
package com.dj.adapter;

import android.view.View;
import android.widget.TextView;

class WorkCalendarTaskViewHolder {
	final WorkCalendarTaskAdapter adapter;

	WorkCalendarTaskViewHolder(WorkCalendarTaskAdapter adapter) {
		this.adapter = adapter;
	}

	TextView nameView;
	TextView srcView;
	View dividerView;
	View bottomView;
}
