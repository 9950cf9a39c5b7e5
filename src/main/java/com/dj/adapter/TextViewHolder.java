/*
 * Holds the single text view of one TextListAdapter row for reuse.
 */
package com.dj.adapter;

import android.widget.TextView;

class TextViewHolder {
	TextView textView;
	final TextListAdapter adapter;
	TextViewHolder(TextListAdapter adapter) {
		this.adapter=adapter;
	}
    
}
