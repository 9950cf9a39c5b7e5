/*
 * Second step of loading the analysis periods: appends each entry's year value from the year-month
 * list to yearMonths, then calls getActivity on the activity.
 */
package com.dj.activity;

import com.dj.R;

import com.android.volley.Response;
import com.dj.net.bean.response.BaseResponse;
import com.dj.net.bean.response.DataAnalysisYearMonthResponse;

class DataAnalysisYearMonthCallback implements Response.Listener<BaseResponse<DataAnalysisYearMonthResponse>> {
    final DataAnalysisActivity activity;

    DataAnalysisYearMonthCallback(DataAnalysisActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(BaseResponse<DataAnalysisYearMonthResponse> serverResponse) {
        if (serverResponse == null) {
            activity.dismissProgressDialog();
            activity.showToast(activity.getString(R.string.failed_hint));
            return;
        }
        // The progress dialog is closed here for any non-null response, whatever the result code.
        activity.dismissProgressDialog();
        final String retCode = serverResponse.getRetCode();
        final String retMsg = serverResponse.getRetMsg();
        // Only retCode "0" fills yearMonths; these strings are later split at hyphens by the
        // period pick listener.
        if ("0".equals(retCode)) {
            for (int i = 0; i < serverResponse.getResponse().getYearMonthList().size(); i++) {
                activity.yearMonths.add(serverResponse.getResponse().getYearMonthList().get(i).getYear());
            }
            activity.getActivity();
        } else {
            activity.dismissProgressDialog();
            activity.showToast(retMsg);
        }
    }
}
