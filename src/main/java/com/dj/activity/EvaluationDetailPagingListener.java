/*
 * Decides what a pull or tap on the evaluation detail list does: fetch the next page or reload
 * from the start.
 */
package com.dj.activity;

import com.dj.R;

import com.dj.views.OnLoadMoreListener;

class EvaluationDetailPagingListener implements OnLoadMoreListener {

    final EvaluationDetailActivity activity;

    EvaluationDetailPagingListener(EvaluationDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onLoad(boolean clickCentralArea) {
        boolean eventHandled = false; // Indicates if the listener's consumed the event
        // With paging disabled no request is made and only refresh gestures report the event as
        // handled.
        if (!activity.pagingEnabled) {
            eventHandled = !clickCentralArea;
        } else if (clickCentralArea) {
            // 加载更多数据
            activity.loadingMore = true;
            // totalPages -1 means unknown; with 3 pages and pageNo 3 nothing is requested, with
            // pageNo 2 page 3 is fetched.
            if (activity.totalPages == -1 || activity.totalPages <= activity.pageNo) {
                activity.refreshList.finishRefresh();
                activity.showToast(activity.getString(R.string.no_more_data));
            } else {
                activity.pageNo++;
                activity.requestDetails();
            }
        } else {
            // 刷新数据
            activity.loadingMore = false;
            activity.reload(false);
            eventHandled = true;
        }
        return eventHandled;
    }
}
