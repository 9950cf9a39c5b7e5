package com.dj.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * <p>
 * TaskListAdapter的辅助类
 */
class BeanViewHolder {

	/**
	 * Caches the views of one TaskListAdapter row and keeps a reference back to that adapter.
	 */
	final TaskListAdapter adapter;
	View dividerView;
	ImageView imageView; // 图标

	View lastMarkerView;

	TextView titleView;

	TextView valueView;

	BeanViewHolder(final TaskListAdapter adapter) {
		this.adapter = adapter;
	}
}
