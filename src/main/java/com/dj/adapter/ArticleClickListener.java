/*
 * Opens the article detail screen when a row is tapped. It passes the title and URL of the article
 * at the stored position as the "title" and "url" extras. The item is read from the adapter's list
 * at click time, not when the listener is made.
 */
package com.dj.adapter;

import android.content.Intent;
import android.view.View;

import com.dj.activity.ArticleRecommendationDetailActivity;

/**
 * 文章项点击监听器
 * 
 */
class ArticleClickListener implements View.OnClickListener {
	final ArticleAdapter adapter;
	final int position;

	ArticleClickListener(ArticleAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(adapter.context,
				ArticleRecommendationDetailActivity.class);
		intent.putExtra("title", adapter.articles.get(position).getTitle());
		intent.putExtra("url", adapter.articles.get(position).getUrl());
		adapter.context.startActivity(intent);
	}

}
