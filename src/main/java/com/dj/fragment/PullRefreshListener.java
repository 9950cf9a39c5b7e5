/*
 * Handles list loads: true asks for the next page, while false restarts at page 1 with the list
 * cleared and needReload set.
 */
package com.dj.fragment;

import com.dj.R;
import com.dj.views.OnLoadMoreListener;

class PullRefreshListener implements OnLoadMoreListener {
	final InfoFragment fragment;

	PullRefreshListener(InfoFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public boolean onLoad(boolean arg0) {
		if (!fragment.loadMore) {
			// With loadMore off nothing loads; it returns false for load-more and true for
			// refresh.
			return arg0 ? false : true;
		}
		if (arg0) {
			fragment.adapterDisabled = true;
			// 上拉加载更多
			if (fragment.totalPages == -1 ||  fragment.totalPages <= fragment.pageIndex) {
				// Loading stops when totalPages is -1 or pageIndex has reached it; for example,
				// page 3 of 3 ends with a toast.
				fragment.listView.onLoadComplete();
				fragment.showToast(fragment.getString(R.string.no_more_data));
			} else {
				fragment.pageIndex += 1;
				fragment.loadNearbyOrganizations();
			}
		} else {
			fragment.adapterDisabled = false;
			fragment.needReload = true;
			fragment.organizations.clear();
			fragment.pageIndex = 1;
			fragment.loadNearbyOrganizations();
			return true;
		}
		return false;
	}
}
