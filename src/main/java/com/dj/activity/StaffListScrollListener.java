/*
 * Serves refresh and load-more for the staff list. Load-more sets loadingMore, bumps pageIndex and
 * calls loadStaff while pages remain; refresh clears loadingMore and calls refresh(false).
 */
package com.dj.activity;

import com.dj.R;
import com.dj.views.OnLoadMoreListener;

class StaffListScrollListener implements OnLoadMoreListener {
    final StaffListActivity activity;
    
    StaffListScrollListener(final StaffListActivity staffListActivity) {
        super();
        activity = staffListActivity;
    }
    
    @Override
    public boolean onLoad(final boolean isLoadMore) {
        // The constant true returned for a refresh.
        final boolean handled = true;
        boolean result = false;
        // With hasMore false, a load-more does nothing and a refresh returns true without
        // reloading.
        if (!activity.hasMore) {
            result = !isLoadMore;
        }
        else if (isLoadMore) {
            this.activity.loadingMore = true;
            // A totalPages of -1, or pageIndex at totalPages, ends paging with a no-more-data
            // toast.
            if (activity.totalPages != -1 && activity.totalPages > activity.pageIndex) {
                this.activity.pageIndex++;
                this.activity.loadStaff();
            }
            else {
                this.activity.staffListView.onLoadComplete();
                this.activity.showToast(this.activity.getString(R.string.no_more_data));
            }
        }
        else {
            this.activity.loadingMore = false;
            this.activity.refresh(false);
            result = handled;
        }
        return result;
    }
}
