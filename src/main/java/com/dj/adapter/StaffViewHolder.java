/*
 * Caches one staff row's name, time and status text views, plus its divider and bottom spacer.
 */
package com.dj.adapter;

import android.view.View;
import android.widget.TextView;

class StaffViewHolder {
	final StaffListAdapter adapter;

	StaffViewHolder(StaffListAdapter adapter) {
		this.adapter = adapter;
	}

	TextView nameView;
	TextView timeView;
	TextView statusView;

	View dividerView;
	View bottomView;
}
