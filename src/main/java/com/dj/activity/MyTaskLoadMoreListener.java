package com.dj.activity;

import com.dj.views.OnLoadMoreListener;

/**
 * Paging for the task list. The request depends on tabIndex: 1 uses scope, 2 uses currentMonth,
 * and any other value is treated as the approval tab.
 */
class MyTaskLoadMoreListener implements OnLoadMoreListener {

    final MyTaskActivity activity;

    MyTaskLoadMoreListener(MyTaskActivity activity) {
        this.activity = activity;
    }

    // isBottom: true loads the next page, false reloads from the start
    @Override
    public boolean onLoad(boolean isBottom) {
        // Until firstLoad is set nothing is requested, and the result is just the inverse of
        // isBottom.
        if (!activity.firstLoad) {
            return !isBottom;
        }
        if (isBottom) {
            // true makes the coming response append to the list instead of replacing it.
            activity.adapterAttached = true;
            // -1 means the page count is not known yet. Example: totalPages 3 and page 2 requests
            // page 3; with page 3 only the toast is shown.
            if (activity.totalPages != -1 && activity.totalPages > activity.page) {
                activity.page++;
                if (activity.tabIndex == 1) {
                    if (activity.scope.equals("whole")) {
                        MyTaskActivity.requestTasks(activity, "agency", null, null);
                    } else if (activity.scope.equals("plan")) {
                        MyTaskActivity.requestTasks(activity, "agency", "plan", null);
                    } else if (activity.scope.equals("assigned")) {
                        MyTaskActivity.requestTasks(activity, "agency", "assigned", null);
                    } else {
                        MyTaskActivity.requestTasks(activity, "agency", "other", null);
                    }
                } else if (activity.tabIndex == 2) {
                    MyTaskActivity.requestTasks(activity, "history", null, activity.currentMonth);
                } else {
                    // approvalType "leaveApproval" requests leaveApply. Any other value, null
                    // included, requests appealApply.
                    if ("leaveApproval".equals(activity.approvalType)) {
                        MyTaskActivity.requestTasks(activity, "leaveApply", null, null);
                    } else {
                        MyTaskActivity.requestTasks(activity, "appealApply", null, null);
                    }
                }
            } else {
                // Stops the footer loading state when there is no further page.
                activity.refreshLayout.onLoadComplete();
                activity.showToast(activity.getString(2131165318));
            }
            return false;
        } else {
            // Refresh replaces the list. A tabIndex outside 1 to 3 reloads nothing but still
            // returns true.
            activity.adapterAttached = false;
            if (activity.tabIndex == 1) {
                if (activity.scope.equals("whole")) {
                    MyTaskActivity.reloadTasks(activity, false, null, null);
                } else if (activity.scope.equals("plan")) {
                    MyTaskActivity.reloadTasks(activity, false, "plan", null);
                } else if (activity.scope.equals("assigned")) {
                    MyTaskActivity.reloadTasks(activity, false, "assigned", null);
                } else {
                    MyTaskActivity.reloadTasks(activity, false, "other", null);
                }
            }
            if (activity.tabIndex == 2) {
                MyTaskActivity.reloadTasks(activity, false, null, activity.currentMonth);
            }
            if (activity.tabIndex == 3) {
                MyTaskActivity.reloadTasks(activity, false, null, null);
            }
            return true;
        }
    }
}
