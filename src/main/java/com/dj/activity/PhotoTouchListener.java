/*
 * Decides whether a release on a grid photo counts as a click, and stops the parent scroll view
 * from taking the gesture while the finger is down. On ACTION_DOWN the touch point is saved in the
 * activity's taskState and position fields. On ACTION_UP the photo stays clickable only if x has
 * moved less than 8 either way.
 */
package com.dj.activity;

import android.view.MotionEvent;
import android.view.View;

class PhotoTouchListener implements View.OnTouchListener {

	final PhotoGridAdapter adapter;
	final PhotoViewHolder holder;

	PhotoTouchListener(PhotoGridAdapter adapter, PhotoViewHolder holder) {
		this.adapter = adapter;
		this.holder = holder;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		/** 获取触点位置 */
		int x = (int) event.getX();
		int y = (int) event.getY();

		holder.photoView.setClickable(true);
		// For example, a press at x 100 and a release at x 107 gives l = 7, so the click fires. A
		// release at x 108 blocks it.
		if (event.getAction() == MotionEvent.ACTION_UP) {
			int d = y - adapter.activity.position;
			int l = x - adapter.activity.taskState;
			if (l > -8 && l < 8) {
				holder.photoView.setClickable(true);
				
			} else {
				holder.photoView.setClickable(false);
			}
			adapter.activity.scrollView.requestDisallowInterceptTouchEvent(false);

		} else {
			adapter.activity.scrollView.requestDisallowInterceptTouchEvent(true);
		}
		if (event.getAction() == MotionEvent.ACTION_DOWN) {

			adapter.activity.taskState = x;
			adapter.activity.position = y;
		}
		// Returning false lets the view handle the event as usual, so its click listener still
		// runs on release.
		return false;
	}
}
