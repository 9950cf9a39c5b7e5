/*
 * Handles a page of duty-manual entries for PerformanceManualActivity. It closes the progress
 * dialog, then on retCode "0" takes totalPages from the response and appends the entries through
 * appendItems; failure codes show the server's message. Any non-null response ends with
 * listView.onLoadComplete, either at the end or in the early return for a null list.
 */
package com.dj.activity;

import com.android.volley.Response;
import com.dj.R;
import com.dj.net.bean.ResponsibilityList;
import com.dj.net.bean.response.BaseResponse;
import com.dj.net.bean.response.ResponsibilityListResponse;

import java.util.List;

class ResponsibilityListResponseListener implements Response.Listener<BaseResponse<ResponsibilityListResponse>> {

    final PerformanceManualActivity activity;

    ResponsibilityListResponseListener(PerformanceManualActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(BaseResponse<ResponsibilityListResponse> listResponse) {
        // A null response shows a data-error toast without calling onLoadComplete.
        if (listResponse == null) {
            activity.dismissProgressDialog();
            activity.showToast(activity.getString(R.string.system_data_error));
        } else {
            activity.dismissProgressDialog();
            String retCode = listResponse.getRetCode();
            String retMessage = listResponse.getRetMsg();
            // A null retCode fails this comparison and takes the failure branch.
            if ("0".equals(retCode)) {
                // A success without a body skips parsing but still completes the load below.
                if (listResponse.getResponse() != null) {
                    List<ResponsibilityList> scheduleRecords = listResponse.getResponse().getPbDutyManual();
                    // A null list completes the load here and returns.
                    if (scheduleRecords == null) {
                        activity.listView.onLoadComplete();
                        return;
                    }
                    if (scheduleRecords.size() == 0) {
                        activity.showToast("无更多数据");
                    }
                    // The load-more listener compares totalPages with page.
                    // A non-numeric value throws NumberFormatException.
                    activity.totalPages = Integer.parseInt(listResponse.getResponse().getTotalPages());
                    // Unlike the notice listener, which derives its page count from rows, this
                    // takes totalPages directly from the response. An empty page still updates
                    // totalPages and passes the empty list to appendItems.
                    activity.appendItems(scheduleRecords);
                }
            } else {
                activity.dismissProgressDialog();
                activity.showToast(retMessage);
            }

            activity.listView.onLoadComplete();
        }
    }
}
