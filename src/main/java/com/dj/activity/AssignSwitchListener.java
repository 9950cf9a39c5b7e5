/*
 * Answers pull gestures on the assigned-task list. Pulling up fetches the next page while the
 * server's page count allows it, and pulling down restarts the list through refreshList(false).
 */
package com.dj.activity;

import com.dj.R;
import com.dj.views.OnLoadMoreListener;

class AssignSwitchListener
        implements OnLoadMoreListener
{
    final MissionAssignByMeActivity activity;

    AssignSwitchListener(MissionAssignByMeActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onLoad(boolean isUp) {
        boolean isRefresh = false;

        // Until isFirstLoad is true nothing is fetched, and the result is just true for a
        // pull-down and false for a pull-up.
        if (!(this.activity.isFirstLoad)) {
            return (isUp) ? false : true;
        }
        if (isUp)
        {
            this.activity.isLoadingMore = true;
            // totalPages is reported by the server
            if (this.activity.totalPages != -1 && this.activity.totalPages > this.activity.pageIndex) {
                this.activity.pageIndex += 1;

                // With showLoading false, an empty page ends in a toast in
                // TaskListResponseListener instead of the empty-state view.
                this.activity.showLoading = false;
                this.activity.loadTasks("assigned");
            }
            else {
                this.activity.listView.onRefreshComplete();

                this.activity.showToast(this.activity.getString(R.string.no_more_data));
            }
        }
        else
        {
            this.activity.isLoadingMore = false;
            this.activity.refreshList(false);
            isRefresh = true;
        }

        return isRefresh;
    }
}
