/*
 * Handles a share list page reply: it derives the total page count from the total number of shares
 * and appends the page's shares to the activity. A missing reply shows the generic error hint, and
 * a retCode other than "0" shows the server message. The refresh indicator is stopped at the end,
 * except when the reply or its share list is null.
 */
package com.dj.activity;

import com.android.volley.Response;
import com.dj.R;
import com.dj.net.bean.MyShare;
import com.dj.net.bean.response.BaseResponse;
import com.dj.net.bean.response.MyShareListResponse;

import java.util.List;

class ShareListResponseListener implements Response.Listener<BaseResponse<MyShareListResponse>> {
    final MyShareListActivity activity;

    ShareListResponseListener(MyShareListActivity myShareListActivity) {
        this.activity = myShareListActivity;
    }

    @Override
    public void onResponse(BaseResponse<MyShareListResponse> baseResponse) {
        if (baseResponse == null) {
            this.activity.dismissProgressDialog();
            this.activity.showToast(this.activity.getString(R.string.error_hint));
            return;
        }
        this.activity.dismissProgressDialog();
        String retCode = baseResponse.getRetCode();
        String retMsg = baseResponse.getRetMsg();
        if ("0".equals(retCode)) {
            if (baseResponse.getResponse() != null) {
                List<MyShare> shareList = baseResponse.getResponse().getShareList();
                if (shareList == null) {
                    return;
                }
                // An empty page still shows a no-more-data toast, then goes through the same count
                // and append steps.
                if (shareList.size() == 0) {
                    this.activity.showToast("无更多数据");
                }
                // Ten shares per page, page count rounded up
                if (Integer.parseInt(baseResponse.getResponse().getTotalNumber()) % 10 == 0) {
                    this.activity.totalPages = Integer.parseInt(baseResponse.getResponse().getTotalNumber()) / 10;
                } else {
                    this.activity.totalPages = (Integer.parseInt(baseResponse.getResponse().getTotalNumber()) / 10) + 1;
                }
                this.activity.appendShares(shareList);
            }
        } else {
            this.activity.dismissProgressDialog();
            this.activity.showToast(retMsg);
        }
        this.activity.refreshList.stopRefresh();
    }
}
