/*
 * Holder shared by group and child rows of the work-calendar expandable list. Group headers fill
 * the icon, title, divider and "more" layout, while task rows fill only the name and source.
 */
package com.dj.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 列表项视图
 * 
 */
class WorkCalendarViewHolder {
	final WorkCalendarAdapter adapter;

	WorkCalendarViewHolder(WorkCalendarAdapter adapter) {
		this.adapter = adapter;
	}

	// 分组块
	ImageView iconView;
	TextView titleView;
	TextView nameView;
	TextView srcView;

	View dividerView;
	LinearLayout moreLayout;
}
