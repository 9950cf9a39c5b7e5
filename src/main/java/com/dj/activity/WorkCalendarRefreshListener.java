/*
 * Decides what a refresh gesture does after the first load. With isPullDown it loads the next page
 * if one remains; otherwise it reloads the list and returns true. Before the first load it only
 * returns the inverse of isPullDown.
 */
package com.dj.activity;

import com.dj.R;
import com.dj.views.OnRefreshStateListener;

class WorkCalendarRefreshListener implements OnRefreshStateListener {
  final WorkCalendarListActivity activity;

  WorkCalendarRefreshListener(WorkCalendarListActivity activity) {
    this.activity = activity;
  }

  @Override
  public boolean onRefreshStateChanged(boolean isPullDown) {
    boolean result = false;
    if (activity.firstLoad) {
      if (isPullDown) {
        activity.adapterBound = true;
        // A totalPages of -1 blocks paging. With totalPages 3, page 2 advances to page 3, while on
        // page 3 the no-data toast is shown.
        if (activity.totalPages != -1 && activity.totalPages > activity.page) {
          activity.page = activity.page + 1;
          activity.loadTaskPage();
        } else {
          activity.refreshListView.onRefreshComplete();
          activity.showToast(activity.getString(R.string.there_is_no_data));
        }
      } else {
        activity.adapterBound = false;
        activity.reloadList(false);
        result = true;
      }
    } else {
      result = !isPullDown;
    }
    return result;
  }
}
