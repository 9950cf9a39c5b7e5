/*
 * Drives paging and refresh of the share list. The load-more path (a true argument) either
 * advances page and requests the next page, or, when totalPages is still -1 or page has reached
 * it, stops the spinner and shows the end hint. The other path reloads from scratch. Each path
 * sets adapterAttached before acting.
 */
package com.dj.activity;

import com.dj.R;
import com.dj.views.OnLoadMoreListener;

class ShareListLoadMoreListener implements OnLoadMoreListener {
    final MyShareListActivity activity;

    ShareListLoadMoreListener(MyShareListActivity myShareListActivity) {
        this.activity = myShareListActivity;
    }

    public boolean onLoad(boolean z) {
        boolean z2 = true;
        if (this.activity.refreshEnabled) {
            if (z) {
                this.activity.adapterAttached = true;
                // With totalPages 3 and page 3, nothing more is requested.
                if (this.activity.totalPages == -1 || this.activity.totalPages <= this.activity.page) {
                    this.activity.refreshList.stopRefresh();
                    this.activity.showToast(this.activity.getString(R.string.endload_hint));
                    z2 = false;
                } else {
                    this.activity.page = this.activity.page + 1;
                    this.activity.requestList();
                    z2 = false;
                }
            } else {
                this.activity.adapterAttached = false;
                this.activity.reload(false);
            }
        } else if (z) {
            z2 = false;
        }
        // Only the refresh path returns true, whether or not refreshEnabled is set.
        return z2;
    }
}
