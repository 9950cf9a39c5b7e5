/*
 * Opens PhotoViewPageActivity for a tapped grid photo with no transition animation. It passes the
 * whole pictureUrls list and the tapped index so the viewer can page through every photo. The
 * paths go over as stored, without the host prefix that the grid adds.
 */
package com.dj.activity;

import android.content.Intent;
import android.view.View;

class PhotoClickListener implements View.OnClickListener {

	final PhotoGridAdapter adapter;
	final int position;

	PhotoClickListener(PhotoGridAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		// 查看大图
		Intent intent = new Intent(adapter.activity, PhotoViewPageActivity.class);

		intent.putStringArrayListExtra("photoList", adapter.activity.pictureUrls);
		intent.putExtra("position", position);
		adapter.activity.startActivity(intent);
		adapter.activity.overridePendingTransition(0, 0);
	}
}
