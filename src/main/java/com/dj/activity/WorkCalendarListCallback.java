/*
 * Applies one page of the work-calendar list response to the activity. A retCode of "0" stores the
 * total page count and passes the tasks to showTasks, while any other code shows the server
 * message. The progress dialog is dismissed on every path. The pull-to-refresh view is told the
 * refresh ended on every path except a null response.
 */
package com.dj.activity;

import com.android.volley.Response;
import com.dj.R;
import com.dj.net.bean.WorkCalendarTask;
import com.dj.net.bean.response.BaseResponse;
import com.dj.net.bean.response.WorkCalendarListResponse;

import java.util.List;

class WorkCalendarListCallback implements Response.Listener<BaseResponse<WorkCalendarListResponse>> {
  final WorkCalendarListActivity activity;

  WorkCalendarListCallback(WorkCalendarListActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onResponse(final BaseResponse<WorkCalendarListResponse> response) {
    if (response == null) {
      activity.dismissProgressDialog();
      activity.showToast(activity.getString(R.string.system_data_error));
    } else {
      activity.dismissProgressDialog();
      String retCode = response.getRetCode();
      String retMsg = response.getRetMsg();
      if ("0".equals(retCode)) {
        final List<WorkCalendarTask> tasks = response.getResponse().getDatas();
        // A null list ends the refresh without changing totalPages or the shown tasks; an empty
        // list still updates both after the no-more-data toast.
        if (tasks == null) {
          activity.refreshListView.onRefreshComplete();
          return;
        }
        if (tasks.size() == 0) {
          activity.showToast("无更多数据");
        }
        // Integer.parseInt throws if the server sends a non-numeric page count.
        activity.totalPages = Integer.parseInt(response.getResponse().getTotalPages());
        activity.showTasks(tasks);
      } else {
        activity.dismissProgressDialog();
        activity.showToast(retMsg);
      }
      activity.refreshListView.onRefreshComplete();
    }
  }
}
