/*
 * Holds the icon, label and check-mark views of one marker row, so recycled rows skip
 * findViewById.
 */
package com.dj.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class MarkerViewHolder {
	final MarkerListAdapter adapter;

	MarkerViewHolder(MarkerListAdapter adapter) {
		this.adapter = adapter;
	}

	ImageView iconView;
	TextView labelView;
	ImageView checkView;
}
