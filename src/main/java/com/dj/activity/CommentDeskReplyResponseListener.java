package com.dj.activity;

import com.android.volley.Response;
import com.dj.R;
import com.dj.net.bean.response.BaseResponse;

/**
 * Handles the server answer to a like. On success the adapter marks the comment liked without
 * reloading the list.
 */
class CommentDeskReplyResponseListener implements Response.Listener<BaseResponse<Object>> {
    final CommentDeskActivity activity;
    /**
     * The id of the liked comment, captured when the request is made.
     */
    final String content;

    CommentDeskReplyResponseListener(CommentDeskActivity activity, String content) {
        this.activity = activity;
        this.content = content;
    }

    @Override
    public void onResponse(BaseResponse<Object> response) {
        if (response == null) {
            activity.dismissProgressDialog();
            activity.showToast(activity.getString(R.string.connection_error));
            return;
        }

        activity.dismissProgressDialog();
        String code = response.getRetCode();
        String msg = response.getRetMsg();

        if ("0".equals(code)) {
            activity.commentAdapter.markLiked(content);
        } else {
            activity.dismissProgressDialog();
            activity.showToast(msg);
        }

        activity.listView.onRefreshComplete();
    }
}
