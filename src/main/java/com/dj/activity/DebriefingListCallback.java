/*
 * Handles a page of debriefing reports: appends it to the list, records the total page count for
 * paging and ends the refresh animation.
 */
package com.dj.activity;

import com.dj.R;

import com.android.volley.Response;
import com.dj.net.bean.DebriefingList;
import com.dj.net.bean.response.BaseResponse;
import com.dj.net.bean.response.DebriefingListResponse;

import java.util.List;

class DebriefingListCallback implements Response.Listener<BaseResponse<DebriefingListResponse>> {
    final DebriefingActivity activity;

    DebriefingListCallback(DebriefingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(BaseResponse<DebriefingListResponse> serverResponse) {
        if (serverResponse == null) {
            activity.dismissProgressDialog();
            activity.showToast(activity.getString(R.string.failed_hint));
            return;
        }
        activity.dismissProgressDialog();
        final String retCode = serverResponse.getRetCode();
        final String retMsg = serverResponse.getRetMsg();
        if ("0".equals(retCode)) {
            // A successful reply with no response body skips appending but still ends the refresh
            // below.
            if (serverResponse.getResponse() != null) {
                List<DebriefingList> data = serverResponse.getResponse().getReportList();
                // A missing report list returns early, after ending the refresh itself.
                if (data == null) {
                    activity.refreshList.finishRefresh();
                    return;
                }
                if (data.size() == 0) {
                    activity.showToast("无更多数据");
                }
                // The total page count is kept in selectedRegion, which the paging listener
                // compares with pageNo; a non-numeric value makes parseInt throw
                // NumberFormatException.
                activity.selectedRegion = Integer.parseInt(serverResponse.getResponse().getTotalPages());
                activity.appendList(data);
            }
        } else {
            activity.dismissProgressDialog();
            activity.showToast(retMsg);
        }
        activity.refreshList.finishRefresh();
    }
}
