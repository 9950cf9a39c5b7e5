/*
 * Caches a branch row's label and checkbox. Only group rows fill the expansion indicator; child
 * rows leave it null.
 */
package com.dj.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class BranchViewHolder {
	ImageView indicator;
	ImageView checkBox;
	TextView label;

	final BranchExpandableAdapter adapter;

	BranchViewHolder(BranchExpandableAdapter adapter){
		this.adapter = adapter;
	}

}
