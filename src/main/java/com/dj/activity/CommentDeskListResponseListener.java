/*
 * Handles the reply to a comment-list request. A null reply or a nonzero code closes the progress
 * dialog and shows a toast. Code "0" derives the total page count from totalNumber and hands the
 * reviews to the activity for display. Every path except a null reply ends the list view's refresh
 * state.
 */
package com.dj.activity;

import com.android.volley.Response;
import com.dj.R;
import com.dj.net.bean.CommentDesk;
import com.dj.net.bean.response.BaseResponse;
import com.dj.net.bean.response.CommentDeskResponse;

import java.util.List;

class CommentDeskListResponseListener implements Response.Listener<BaseResponse<CommentDeskResponse>> {
    final CommentDeskActivity activity;

    CommentDeskListResponseListener(CommentDeskActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(BaseResponse<CommentDeskResponse> response) {
        if (response == null) {
            activity.dismissProgressDialog();
            activity.showToast(activity.getString(R.string.connection_error));
            return;
        }


        activity.dismissProgressDialog();
        String code = response.getRetCode();
        String msg = response.getRetMsg();

        // Only the exact string "0" counts as success, so a null code takes the error branch.
        if ("0".equals(code)) {
            // A success reply without a body skips straight to ending the refresh state.
            if (response.getResponse() != null) {
                List<CommentDesk> commentDeskList = response.getResponse().getReviewList();
                // A null review list ends the refresh state and returns here.
                if (commentDeskList == null) {
                    activity.listView.onRefreshComplete();
                    return;
                }
                // An empty list still updates the page count and is passed on for binding after
                // the "no more data" toast.
                if (commentDeskList.size() == 0) {
                    activity.showToast("无更多数据");
                }

                // page count: ten items per page, rounded up
                if (Integer.parseInt(response.getResponse().getTotalNumber()) % 10 == 0) {
                    activity.totalPages = Integer.parseInt(response.getResponse().getTotalNumber()) / 10;
                } else {
                    activity.totalPages = Integer.parseInt(response.getResponse().getTotalNumber()) / 10 + 1;
                }


                // Binding happens after totalPages is updated, so load-more checks against the
                // new page count.
                activity.showComments(commentDeskList);
            }
        } else {
            activity.dismissProgressDialog();
            activity.showToast(msg);
        }
        activity.listView.onRefreshComplete();
    }
}
