/*
 * Drives paging of the nearby organization list. Load-more sets loadingMore and loads the next
 * pageIndex while pages remain. Refresh clears orgList, resets pageIndex to 1, sets refreshFlag so
 * the reply recenters the map, and calls loadOrgs.
 */
package com.dj.activity;

import com.dj.R;
import com.dj.views.OnLoadMoreListener;

class SurroundingTissueScrollListener implements OnLoadMoreListener {
    final SurroundingTissueActivity activity;

    SurroundingTissueScrollListener(final SurroundingTissueActivity surroundingtissueactivity) {
        super();
        activity = surroundingtissueactivity;
    }

    @Override
    public boolean onLoad(boolean isBottom) {
        boolean result = false;
        // Before loadFirst is set, a load-more is ignored and a refresh returns true without
        // loading.
        if (!activity.loadFirst) {
            result = !isBottom;
        } else if (isBottom) {
            activity.loadingMore = true;
            // A totalPages of -1, or pageIndex at totalPages, ends paging with a no-more-data
            // toast.
            if (activity.totalPages != -1 && activity.totalPages > activity.pageIndex) {
                this.activity.pageIndex++;
                this.activity.loadOrgs();
            } else {
                this.activity.orgListView.onLoadComplete();
                this.activity.showToast(this.activity.getString(R.string.no_more_data));
            }
        } else {
            activity.loadingMore = false;
            activity.refreshFlag = true;
            activity.orgList.clear();
            this.activity.pageIndex = 1;
            this.activity.loadOrgs();
            result = true;
        }

        return result;
    }
}
