/*
 * Caches one article row's title, source and date text views, plus its divider and bottom spacer.
 */
package com.dj.adapter;

import android.view.View;
import android.widget.TextView;

/**
 * 文章项视图
 * 
 */
class ArticleViewHolder {
	final ArticleAdapter adapter;

	ArticleViewHolder(ArticleAdapter adapter) {
		this.adapter = adapter;
	}

	TextView titleView;
	TextView sourceView;
	TextView dateView;

	View dividerView;
	View bottomView;
}
