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
    if (activity.loadMoreEnabled) {
      if (isPullDown) {
        activity.loadingMore = true;
        if (activity.totalPages != -1 && activity.totalPages > activity.currentPage) {
          activity.currentPage = activity.currentPage + 1;
          activity.loadTaskPage();
        } else {
          activity.loadHelper.onRefreshComplete();
          activity.showToast(activity.getString(R.string.there_is_no_data));
        }
      } else {
        activity.loadingMore = false;
        activity.reloadData(false);
        result = true;
      }
    } else {
      result = !isPullDown;
    }
    return result;
  }
}
