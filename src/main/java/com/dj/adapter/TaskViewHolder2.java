/*
 * Caches the views of one TaskListAdapter2 row, either the header or a task row.
 */
package com.dj.adapter;

import android.view.View;
import android.widget.TextView;

/**
 * <p>
 * TaskListAdapter2的辅助类
 */
class TaskViewHolder2 {

	final TaskListAdapter2 adapter;
	View dividerView;
	View footerView;
	TextView line2Text;

	TextView line3Text;

	TextView line4Text;
	TextView line5Text;
	TextView line6Text;

	TextView titleText;

	TaskViewHolder2(final TaskListAdapter2 adapter) {
		this.adapter = adapter;
	}

	/**
	 * Filled only in task rows; null in header holders.
	 */
	TextView contentText;
}
