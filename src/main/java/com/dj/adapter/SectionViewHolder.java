/*
 * Caches a section row's title, state label, divider and bottom line for SectionAdapter.
 */
package com.dj.adapter;

import android.view.View;
import android.widget.TextView;

class SectionViewHolder {

	TextView title;
	TextView state;
	View divider;
	View bottomLine;
	final SectionAdapter adapter;

	SectionViewHolder(SectionAdapter adapter){
		this.adapter = adapter;
	}

}
