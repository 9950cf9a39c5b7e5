/*
 * Pages NoticeActivity's list. A bottom pull requests the next page while pages remain, and a top
 * pull reloads from the start. Neither does anything while refreshEnabled is false.
 */
package com.dj.activity;

import com.dj.R;
import com.dj.views.OnLoadMoreListener;

class NoticeLoadMoreListener implements OnLoadMoreListener {

    final NoticeActivity activity;

    NoticeLoadMoreListener(NoticeActivity activity) {
        this.activity = activity;
    }

    // isBottom: true loads the next page, false reloads from the start
    @Override
    public boolean onLoad(boolean isBottom) {
        // While refreshEnabled is false, a top pull returns true and a bottom pull returns false,
        // with no request.
        if (!activity.refreshEnabled) {
            return !isBottom;
        }
        if (isBottom) {
            activity.adapterAttached = true;
            // Example: with totalPages 2, page 1 advances to 2 and calls requestList, while page 2
            // shows the no-more-data toast. A totalPages of -1 never pages.
            if (activity.totalPages != -1 && activity.totalPages > activity.page) {
                activity.page++;
                activity.requestList();
            } else {
                activity.refreshList.onLoadComplete();
                activity.showToast(activity.getString(R.string.no_more_data));
            }
            return false;
        } else {
            activity.adapterAttached = false;
            activity.reload(false);
            return true;
        }
    }
}
