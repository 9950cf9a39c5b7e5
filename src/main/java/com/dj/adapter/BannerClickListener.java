/*
 * Opens CarouselFigureUrlActivity for a tapped banner page, passing a fixed title and the figure's
 * web address.
 */
package com.dj.adapter;

import android.content.Intent;
import android.view.View;

import com.dj.activity.CarouselFigureUrlActivity;

class BannerClickListener implements View.OnClickListener {
	final int position;
	final BannerAdapter adapter;

	BannerClickListener(BannerAdapter adapter,int position) {
		this.adapter=adapter;
		this.position=position;
	}

	@Override
	public void onClick(View v) {
		// Does nothing when the figure's web address is null or empty.
		if (adapter.figures.get(position).getWebUrl() != null && !adapter.figures.get(position).getWebUrl().isEmpty()) {
			Intent intent = new Intent(adapter.context, CarouselFigureUrlActivity.class);
			intent.putExtra("title", "新闻公告");
			intent.putExtra("url", adapter.figures.get(position).getWebUrl());
			adapter.context.startActivity(intent);
		}
	}
}
