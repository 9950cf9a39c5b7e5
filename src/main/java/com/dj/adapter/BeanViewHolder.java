package com.dj.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * <p>
 * BeanListAdapter的辅助类
 */
class BeanViewHolder {

	/**
	 * Caches the views of one BeanListAdapter row and keeps a reference back to that adapter.
	 */
	final BeanListAdapter adapter;
	View dividerView;
	ImageView imageView; // 图标

	View lastMarkerView;

	TextView titleView;

	TextView valueView;

	BeanViewHolder(final BeanListAdapter adapter) {
		this.adapter = adapter;
	}
}
