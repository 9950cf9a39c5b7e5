/*
 * Holds the check icon and title views of one checkable row for reuse.
 */
package com.dj.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class CheckableViewHolder {
	ImageView checkIcon;
	TextView titleText;
	final CheckableListAdapter adapter;
	CheckableViewHolder(CheckableListAdapter adapter) {
		this.adapter=adapter;
	}
}
