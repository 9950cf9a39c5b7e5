/*
 * Fills the region picker from the server and then starts the first debriefing list load in
 * my-uploads mode.
 */
package com.dj.activity;

import com.dj.R;

import com.android.volley.Response;
import com.dj.net.bean.response.BaseResponse;
import com.dj.net.bean.response.RegionResponse;
import com.dj.prefs.AppSettings;

class DebriefingRegionCallback implements Response.Listener<BaseResponse<RegionResponse>> {

    final DebriefingActivity activity;

    DebriefingRegionCallback(DebriefingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(BaseResponse<RegionResponse> serverResponse) {
        if (serverResponse == null) {
            activity.dismissProgressDialog();
            activity.showToast(activity.getString(R.string.failed_hint));
            return;
        }
        final String retCode = serverResponse.getRetCode();
        final String retMsg = serverResponse.getRetMsg();
        if ("0".equals(retCode)) {
            // With no response or no list, nothing is added and no list load starts.
            if (serverResponse.getResponse() != null && serverResponse.getResponse().getYearList() != null) {
                // The all-branches label is added first so it sits at position 0, before the names
                // taken from each entry's year value; entries are appended to regions, which is
                // not cleared here.
                activity.regions.add(activity.getString(R.string.all_party_branch));
                for (int i = 0; i < serverResponse.getResponse().getYearList().size(); i++) {
                    activity.regions.add(serverResponse.getResponse().getYearList().get(i).getYear());
                }
                // "1" with no region name requests the my-uploads list, matching the other
                // listeners.
                activity.reload(false, AppSettings.getOrganizeId(), AppSettings.getBranchId(),
                        "1", null);
            }
        } else {
            activity.dismissProgressDialog();
            activity.showToast(retMsg);
        }
    }
}
