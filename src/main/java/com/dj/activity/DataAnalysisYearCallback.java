/*
 * First step of loading the analysis periods: collects the years from the server and, on success,
 * chains to the year-month request.
 */
package com.dj.activity;

import com.dj.R;

import com.android.volley.Response;
import com.dj.net.bean.response.BaseResponse;
import com.dj.net.bean.response.DataAnalysisYearResponse;

class DataAnalysisYearCallback implements Response.Listener<BaseResponse<DataAnalysisYearResponse>> {

    final DataAnalysisActivity activity;

    DataAnalysisYearCallback(DataAnalysisActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(BaseResponse<DataAnalysisYearResponse> serverResponse) {
        // A null response ends the chain here: the progress dialog is closed and a generic failure
        // hint is shown.
        if (serverResponse == null) {
            activity.dismissProgressDialog();
            activity.showToast(activity.getString(R.string.failed_hint));
            return;
        }
        final String retCode = serverResponse.getRetCode();
        final String retMsg = serverResponse.getRetMsg();
        // The dialog stays open on success because requestYearMonths continues the loading; a
        // retCode other than "0" closes it and shows the server message.
        if ("0".equals(retCode)) {
            for (int i = 0; i < serverResponse.getResponse().getYearList().size(); i++) {
                activity.years.add(serverResponse.getResponse().getYearList().get(i).getYear());
            }
            activity.requestYearMonths();
        } else {
            activity.dismissProgressDialog();
            activity.showToast(retMsg);
        }
    }
}
