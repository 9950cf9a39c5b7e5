/*
 * Handles a page of notices for NoticeActivity. It closes the progress dialog, then on retCode "0"
 * appends the returned notices and derives totalPages from the row count; NoticeLoadMoreListener
 * compares totalPages with page. A non-"0" code shows the server's message instead. Every non-null
 * response ends with refreshList.onLoadComplete, either at the end or in the early return for a
 * null data list.
 */
package com.dj.activity;

import com.android.volley.Response;
import com.dj.R;
import com.dj.net.bean.Notice;
import com.dj.net.bean.response.BaseResponse;
import com.dj.net.bean.response.NoticeListResponse;

import java.util.List;

class NoticeListResponseListener implements Response.Listener<BaseResponse<NoticeListResponse>> {

    final NoticeActivity activity;

    NoticeListResponseListener(NoticeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(BaseResponse<NoticeListResponse> listResponse) {
        // A null response only closes the dialog and shows a data-error toast; onLoadComplete is
        // not called on this path.
        if (listResponse == null) {
            activity.dismissProgressDialog();
            activity.showToast(activity.getString(R.string.system_data_error));
        } else {
            activity.dismissProgressDialog();
            String retCode = listResponse.getRetCode();
            String retMessage = listResponse.getRetMsg();
            // retCode is compared as a string, so a null code takes the failure branch.
            if ("0".equals(retCode)) {
                // A success with a null body skips parsing and appending but still reaches
                // onLoadComplete below.
                if (listResponse.getResponse() != null) {
                    List<Notice> notices = listResponse.getResponse().getDatas();
                    // A null data list ends loading and returns here.
                    if (notices == null) {
                        activity.refreshList.onLoadComplete();
                        return;
                    }
                    // An empty list shows the toast, then still goes on to parse rows and append
                    // nothing.
                    if (notices.size() == 0) {
                        activity.showToast("无更多数据");
                    }
                    // rows is parsed at 10 per page and throws NumberFormatException if not
                    // numeric. Example: rows 5 gives 1 page, rows 25 gives 3.
                    if (Integer.parseInt(listResponse.getResponse().getRows()) % 10 == 0) {
                        activity.totalPages = Integer.parseInt(listResponse.getResponse().getRows()) / 10;
                    } else {
                        activity.totalPages = Integer.parseInt(listResponse.getResponse().getRows()) / 10 + 1;
                    }
                    // appendNotices receives the list even when it is empty, after totalPages has
                    // been updated.
                    activity.appendNotices(notices);
                }
            } else {
                activity.dismissProgressDialog();
                // retMsg is shown as-is as the toast text.
                activity.showToast(retMessage);
            }

            activity.refreshList.onLoadComplete();
        }
    }
}
