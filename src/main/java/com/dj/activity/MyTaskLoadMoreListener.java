/*
 * Drives paging of MyTaskActivity's task list and shares page, totalPages, tabIndex, scope,
 * currentMonth and approvalType with the activity. A bottom pull advances page and requests the
 * next page for the selected tab. A top pull clears adapterAttached and reloads the current tab
 * from the start. Nothing is requested until the activity's firstLoad flag is set.
 */
package com.dj.activity;

import com.dj.R;
import com.dj.views.OnLoadMoreListener;

class MyTaskLoadMoreListener implements OnLoadMoreListener {

    final MyTaskActivity activity;

    MyTaskLoadMoreListener(MyTaskActivity activity) {
        this.activity = activity;
    }

    // isBottom: true loads the next page, false reloads from the start
    @Override
    public boolean onLoad(boolean isBottom) {
        // Until firstLoad is set, a top pull returns true and a bottom pull returns false, and no
        // request is made.
        if (!activity.firstLoad) {
            return !isBottom;
        }
        if (isBottom) {
            // Next-page loads set adapterAttached; refreshes and the tab check listeners clear it.
            activity.adapterAttached = true;
            // A totalPages of -1 stops paging. Example: with totalPages 3, page 2 advances to 3
            // and sends a request, while page 3 shows the no-more-data toast instead.
            if (activity.totalPages != -1 && activity.totalPages > activity.page) {
                activity.page++;
                // Tab 1 always requests "agency" filtered by scope, and tab 2 requests "history"
                // for currentMonth. Every other tabIndex goes to the approval request chosen by
                // approvalType.
                if (activity.tabIndex == 1) {
                    if (activity.scope.equals("whole")) {
                        activity.requestTasks("agency", null, null);
                    } else if (activity.scope.equals("plan")) {
                        activity.requestTasks("agency", "plan", null);
                    } else if (activity.scope.equals("assigned")) {
                        activity.requestTasks("agency", "assigned", null);
                    } else {
                        activity.requestTasks("agency", "other", null);
                    }
                } else if (activity.tabIndex == 2) {
                    activity.requestTasks("history", null, activity.currentMonth);
                } else {
                    // Any approvalType other than "leaveApproval", null included, requests
                    // "appealApply".
                    if ("leaveApproval".equals(activity.approvalType)) {
                        activity.requestTasks("leaveApply", null, null);
                    } else {
                        activity.requestTasks("appealApply", null, null);
                    }
                }
            } else {
                activity.taskList.onLoadComplete();
                activity.showToast(activity.getString(R.string.no_more_data));
            }
            // A bottom pull returns false whether or not a page was requested.
            return false;
        } else {
            activity.adapterAttached = false;
            // Unlike the bottom branch, a tabIndex other than 1, 2 or 3 reloads nothing here but
            // still returns true.
            if (activity.tabIndex == 1) {
                if (activity.scope.equals("whole")) {
                    activity.reloadTasks(false, null, null);
                } else if (activity.scope.equals("plan")) {
                    activity.reloadTasks(false, "plan", null);
                } else if (activity.scope.equals("assigned")) {
                    activity.reloadTasks(false, "assigned", null);
                } else {
                    activity.reloadTasks(false, "other", null);
                }
            }
            if (activity.tabIndex == 2) {
                activity.reloadTasks(false, null, activity.currentMonth);
            }
            if (activity.tabIndex == 3) {
                activity.reloadTasks(false, null, null);
            }
            return true;
        }
    }
}
