/*
 * Stores the first visible row in dataOffset when the grid is scrolled to its last row. This
 * happens only if the grid holds more rows than fit on screen.
 */
package com.dj.activity;

import android.widget.AbsListView;

class ReadScrollListener implements AbsListView.OnScrollListener {

	final MyReadActivity activity;

	ReadScrollListener(MyReadActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onScrollStateChanged(AbsListView absListView, int scrollState) {
	}

	@Override
	public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

		// The first check skips lists that fit on screen, and the second checks that the last row
		// is visible.
		if ((visibleItemCount < totalItemCount) && (firstVisibleItem + visibleItemCount) == totalItemCount) {
			if ((firstVisibleItem != activity.dataOffset)) {
				activity.dataOffset = firstVisibleItem;

			}
		}
	}
}
