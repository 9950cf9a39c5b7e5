/*
 * Caches the widgets of one comment row, including the divider and bottom line that CommentAdapter
 * swaps for the last row.
 */
package com.dj.adapter;

import android.view.View;
import android.widget.TextView;

import com.dj.views.RoundImageView;

class CommentViewHolder {
	TextView name;
	TextView likeCount;
	TextView content;
	TextView time;
	RoundImageView avatar;
	View divider;
	View bottomLine;

	final CommentAdapter adapter;

	CommentViewHolder(CommentAdapter adapter){
		this.adapter = adapter;
	}

}
