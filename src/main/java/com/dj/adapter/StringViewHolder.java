/*
 * Caches the TextView of one StringListAdapter row.
 */
package com.dj.adapter;

import android.widget.TextView;

class StringViewHolder {

	final StringListAdapter adapter;
	TextView textView;

	StringViewHolder(final StringListAdapter adapter) {
		this.adapter = adapter;
	}
}
