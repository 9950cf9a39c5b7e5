/*
 * Builds the year choices for PerformanceManualActivity and starts the first search. On retCode
 * "0" with a year list, it appends the "whole" label and then each year to names, then runs a type
 * "0" search for the current user. A missing year list or a failure code only closes the progress
 * dialog; a failure code also shows the server's message.
 */
package com.dj.activity;

import com.android.volley.Response;
import com.dj.R;
import com.dj.net.bean.Year;
import com.dj.net.bean.response.BaseResponse;
import com.dj.net.bean.response.RegionResponse;
import com.dj.prefs.AppSettings;

class PerformanceManualRegionResponseListener implements Response.Listener<BaseResponse<RegionResponse>> {

    final PerformanceManualActivity activity;

    PerformanceManualRegionResponseListener(PerformanceManualActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(BaseResponse<RegionResponse> response) {
        if (response == null) {
            activity.dismissProgressDialog();
            activity.showToast(activity.getString(R.string.system_data_error));
        } else {
            String retCode = response.getRetCode();
            String retMessage = response.getRetMsg();
            if ("0".equals(retCode)) {
                if (response.getResponse().getYearList() != null) {
                    // names is appended to without being cleared. "whole" goes in before the
                    // years, so it precedes them in the popup.
                    activity.names.add(activity.getString(R.string.whole));
                    for (int i = 0; i < response.getResponse().getYearList().size(); i++) {
                        activity.names.add(((Year) response.getResponse().getYearList().get(i)).getYear());
                    }

                    // search is passed false, the same flag that top-pull refreshes use.
                    activity.search(false, AppSettings.getUserId(), null,null, "0");
                } else {
                    activity.dismissProgressDialog();
                }
            } else {
                activity.dismissProgressDialog();
                activity.showToast(retMessage);
            }
        }
    }
}
