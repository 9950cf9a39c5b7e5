/*
 * Pages PerformanceManualActivity's list for the current user. Bottom pulls set appending and
 * fetch the next page through requestDnameList; top pulls clear appending and rerun search from
 * the start. Both use type "0" in "uploadMan" mode and type "1" otherwise, filtering by the
 * download radio's text unless it shows the "whole" string. Nothing is requested before firstLoad
 * is set.
 */
package com.dj.activity;

import com.dj.R;
import com.dj.prefs.AppSettings;
import com.dj.views.OnLoadMoreListener;

class PerformanceManualLoadMoreListener implements OnLoadMoreListener {

    final PerformanceManualActivity activity;

    PerformanceManualLoadMoreListener(PerformanceManualActivity activity) {
        this.activity = activity;
    }

    // isBottom: true loads the next page, false reloads from the start
    @Override
    public boolean onLoad(boolean isBottom) {
        // While firstLoad is false, a top pull returns true and a bottom pull returns false, with
        // no request.
        if (!activity.firstLoad) {
            return !isBottom;
        }
        if (isBottom) {
            // appending is set for next-page loads and cleared for refreshes and filter changes.
            activity.appending = true;
            // totalPages comes from the last response, with -1 meaning unknown.
            // Example: totalPages 3 and page 2 requests page 3.
            if (activity.totalPages != -1 && activity.totalPages > activity.page) {
                activity.page++;

                if ("uploadMan".equals(activity.uploadType)) {
                    activity.requestDnameList(AppSettings.getUserId(), null, null, "0");
                } else {
                    // The radio's text doubles as the filter. The "whole" label means no filter,
                    // and any other text, such as a year from names, is sent unchanged.
                    if (activity.getString(R.string.whole).equals(activity.downloadRadio.getText().toString())) {
                        activity.requestDnameList(AppSettings.getUserId(), null, null,"1");
                    } else {
                        activity.requestDnameList(AppSettings.getUserId(), activity.downloadRadio.getText().toString(), null,"1");
                    }
                }
            } else {
                activity.listView.onLoadComplete();
                activity.showToast(activity.getString(R.string.no_more_data));
            }
            // A bottom pull always returns false, and a top pull always returns true.
            return false;
        } else {
            activity.appending = false;
            if ("uploadMan".equals(activity.uploadType)) {
                // search receives false here, while the item-select and upload-check listeners
                // pass true.
                activity.search(false, AppSettings.getUserId(), null, null, "0");
            } else {
                if (activity.getString(R.string.whole).equals(activity.downloadRadio.getText().toString())) {
                    activity.search(false, AppSettings.getUserId(), null, null,"1");
                } else {
                    activity.search(false, AppSettings.getUserId(), activity.downloadRadio.getText().toString(), null,"1");
                }
            }
            return true;
        }
    }
}
