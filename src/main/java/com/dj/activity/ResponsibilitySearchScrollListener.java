/*
 * Serves refresh and load-more for the responsibility search list, using the current text of
 * searchInput as the query with the user id from AppSettings and a fixed "2" argument. Load-more
 * increments pageNo before loadPage so the next page is fetched; refresh clears appending and runs
 * search(false, ...).
 */
package com.dj.activity;

import com.dj.R;
import com.dj.prefs.AppSettings;
import com.dj.views.OnLoadMoreListener;

class ResponsibilitySearchScrollListener implements OnLoadMoreListener {
    final ResponsibilitySearchActivity activity;
    
    ResponsibilitySearchScrollListener(final ResponsibilitySearchActivity responsibilitysearchactivity) {
        super();
        activity = responsibilitysearchactivity;
    }
    
    @Override // com.dj.views.OnLoadMoreListener
    public boolean onLoad(final boolean isLoadMore) {
        boolean result = false;
        if (!activity.hasMore) {
            result = !isLoadMore;
        }
        else if (isLoadMore) {
            this.activity.appending = true;
            // A totalPages of -1, or pageNo already at totalPages, ends paging and shows the
            // no-more-data toast.
            if (activity.totalPages != -1 && activity.totalPages > activity.pageNo) {
                this.activity.pageNo++;
                this.activity.loadPage(AppSettings.getUserId(), null, this.activity.searchInput.getText().toString(), "2");
            }
            else {
                this.activity.refreshList.onLoadComplete();
                this.activity.showToast(this.activity.getString(R.string.no_more_data));
            }
        }
        else {
            this.activity.appending = false;
            this.activity.search(false, AppSettings.getUserId(), null, this.activity.searchInput.getText().toString(), "2");
            result = true;
        }
        return result;
    }
}
