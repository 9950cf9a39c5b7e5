/*
 * Handles a page of evaluation details: appends it, derives the total page count from the row
 * count and ends the refresh animation.
 */
package com.dj.activity;

import com.dj.R;

import com.android.volley.Response;
import com.dj.net.bean.EvaluationDetail;
import com.dj.net.bean.response.BaseResponse;
import com.dj.net.bean.response.EvaluateDetailResponse;

import java.util.List;

class EvaluationDetailCallback implements Response.Listener<BaseResponse<EvaluateDetailResponse>> {
    final EvaluationDetailActivity activity;

    EvaluationDetailCallback(EvaluationDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(BaseResponse<EvaluateDetailResponse> serverResponse) {
        if (serverResponse == null) {
            activity.dismissProgressDialog();
            activity.showToast(activity.getString(R.string.failed_hint));
            return;
        }
        activity.dismissProgressDialog();
        final String retCode = serverResponse.getRetCode();
        final String retMsg = serverResponse.getRetMsg();
        if ("0".equals(retCode)) {
            // A successful reply with no body appends nothing but still ends the refresh below.
            if (serverResponse.getResponse() != null) {
                List<EvaluationDetail> data = serverResponse.getResponse().getDatas();
                // A missing detail list returns early after ending the refresh itself.
                if (data == null) {
                    activity.refreshList.finishRefresh();
                    return;
                }
                if (data.size() == 0) {
                    activity.showToast("无更多数据");
                }
                // 总页数，每页 10 条
                if (Integer.parseInt(serverResponse.getResponse().getRows()) % 10 == 0) {
                    activity.totalPages = Integer.parseInt(serverResponse.getResponse().getRows()) / 10;
                } else {
                    activity.totalPages = Integer.parseInt(serverResponse.getResponse().getRows()) / 10 + 1;
                }
                // totalPages is what the paging listener compares with pageNo to decide whether
                // more pages exist.
                activity.appendDetails(data);
            }
        } else {
            activity.dismissProgressDialog();
            activity.showToast(retMsg);
        }
        activity.refreshList.finishRefresh();
    }
}
