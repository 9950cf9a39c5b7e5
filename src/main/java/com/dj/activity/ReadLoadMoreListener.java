/*
 * Handles pull gestures on the book grid. refreshDown true asks for the next page, and false
 * resets paging to page one. Either way loadBooks is called unless a load is already running, in
 * which case false is returned.
 */
package com.dj.activity;

import com.dj.R;
import com.dj.views.OnLoadMoreListener;

class ReadLoadMoreListener implements OnLoadMoreListener {

	final MyReadActivity activity;

	ReadLoadMoreListener(MyReadActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onLoad(boolean refreshDown) // true loads the next page, false reloads from the first page
	{
		// This gives the last page from the total count. For example, a total of 25 gives 25 / 10
		// + 1 = 3. Once currentPage passes that value, or equals -1, no further page is requested.
		int currentPage = Integer.parseInt(activity.title) / 10 + 1;
		activity.isRefreshing = refreshDown;
		if (!activity.isLoading) {
			if (refreshDown) {
				if ((activity.currentPage == -1) || (currentPage < activity.currentPage)) {
					activity.bookGrid.stopRefresh();
					activity.showToast(activity.getString(R.string.book_load_completed));
					return false;
				}

				activity.loadBooks(false);

			} else {
				activity.dataOffset = 0;
				activity.currentPage = 1;
				activity.loadBooks(false);
			}
		} else {

			return false;
		}

		return true;
	}
}
