/*
 * Decides how ResponsibilityOrganizationActivity handles a pull for more rows (bUp true) or a
 * refresh (bUp false), using the current search text. A pull for more sets appending and advances
 * pageNo before calling loadPage. A refresh clears appending and calls reload.
 */
package com.dj.activity;

import com.dj.R;
import com.dj.views.OnLoadMoreListener;

class ResponsibilityOrganizationLoadMoreListener implements OnLoadMoreListener {
    final ResponsibilityOrganizationActivity activity;

    ResponsibilityOrganizationLoadMoreListener(ResponsibilityOrganizationActivity responsibilityOrganizationActivity) {
        this.activity = responsibilityOrganizationActivity;
    }

    @Override
    public boolean onLoad(boolean bUp) {
        boolean result = true;
        // When hasMore is false nothing is loaded: a pull for more returns false and a refresh
        // returns true.
        if (!this.activity.hasMore) {
            result = bUp ? false : true;
        } else if (bUp) {
            this.activity.appending = true;
            // A totalPages of -1, or a pageNo already at totalPages, means there is no next page.
            // For example, totalPages 3 with pageNo 3 stops here, while pageNo 2 moves to 3 and
            // loads.
            if (this.activity.totalPages == -1 || this.activity.totalPages <= this.activity.pageNo) {
                this.activity.listView.onLoadComplete();
                this.activity.showToast(this.activity.getString(R.string.no_more_data));
            } else {
                ResponsibilityOrganizationActivity responsibilityOrganizationActivity = this.activity;
                responsibilityOrganizationActivity.pageNo++;
                this.activity.loadPage(this.activity.searchInput.getText().toString());
            }
            result = false;
        } else {
            this.activity.appending = false;
            this.activity.reload(this.activity.searchInput.getText().toString());
        }
        return result;
    }
}
