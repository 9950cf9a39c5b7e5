/*
 * Handles a response that carries only a result code for NoticeActivity. On retCode "0" it empties
 * the notices list and hands it back to the adapter; other codes show the server's message. Any
 * non-null response closes the progress dialog and ends with refreshList.onLoadComplete.
 */
package com.dj.activity;

import com.android.volley.Response;
import com.dj.R;
import com.dj.net.bean.response.BaseResponse;

class NoticeResultResponseListener implements Response.Listener<BaseResponse<Object>> {

    final NoticeActivity activity;

    NoticeResultResponseListener(NoticeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(BaseResponse<Object> response) {
        // A null response shows a data-error toast without calling onLoadComplete.
        if (response == null) {
            activity.dismissProgressDialog();
            activity.showToast(activity.getString(R.string.system_data_error));
        } else {
            activity.dismissProgressDialog();
            String retCode = response.getRetCode();
            String retMessage = response.getRetMsg();
            if ("0".equals(retCode)) {
                // The same list object is cleared and then passed to setNotices, so the adapter
                // receives the emptied list.
                activity.notices.clear();
                activity.noticeAdapter.setNotices(activity.notices);
            } else {
                activity.dismissProgressDialog();
                activity.showToast(retMessage);
            }
            activity.refreshList.onLoadComplete();
        }
    }
}
