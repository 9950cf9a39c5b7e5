/*
 * Handles the reply to posting a comment. On code "0" it clears the input, leaves load-more mode
 * and reloads the list without a loading prompt. Any other code shows the server message, and a
 * null reply shows a connection error.
 */
package com.dj.activity;

import com.android.volley.Response;
import com.dj.R;
import com.dj.net.bean.response.BaseResponse;

class CommentDeskSubmitResponseListener implements Response.Listener<BaseResponse<Object>> {
    final CommentDeskActivity activity;

    CommentDeskSubmitResponseListener(CommentDeskActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(BaseResponse<Object> response) {
        if(response == null){
            // The null path resets parentId on its own because it returns before the shared reset
            // below.
            activity.parentId = "0";
            activity.dismissProgressDialog();
            activity.showToast(activity.getString(R.string.connection_error));
            return;
        }


        // Any response, null or not, resets parentId to "0", which lets the touch listener submit
        // again.
        activity.parentId = "0";

        activity.dismissProgressDialog();
        String code = response.getRetCode();
        String msg = response.getRetMsg();

        if("0".equals(code)){
            activity.commentInput.setText("");
            activity.loadingMore = false;
            activity.refreshComments(false);
        } else {
            activity.dismissProgressDialog();
            activity.showToast(msg);
        }
        activity.listView.onRefreshComplete();
    }
}
