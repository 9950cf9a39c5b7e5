/*
 * Handles the nearby-organization search reply for the search activity. On success it first saves
 * the search term into the history, then, if there is a payload, stores the total page count in
 * lastIndex and passes that page's organizations to the activity. onLoadComplete at the end runs
 * on both the success and the error path, but not when the response or the organization list is
 * null, because both return early.
 */
package com.dj.activity;

import com.android.volley.Response;
import com.dj.R;
import com.dj.net.bean.OrganizationPosition;
import com.dj.net.bean.response.BaseResponse;
import com.dj.net.bean.response.OrganizationPositionResponse;
import com.dj.prefs.AppSettings;

import java.util.Arrays;
import java.util.List;

class NearbyOrganizationListener implements Response.Listener<BaseResponse<OrganizationPositionResponse>> {

    final SurroundingTissueSearchActivity activity;

    NearbyOrganizationListener(SurroundingTissueSearchActivity activity){
        this.activity =activity;
    }

    @Override
    public void onResponse(BaseResponse<OrganizationPositionResponse> response) {
        if (response == null){
            activity.dismissProgressDialog();
            activity.showToast(activity.getString(R.string.server_error));
            return;
        }
        activity.dismissProgressDialog();
        String retCode = response.getRetCode();
        String retMsg = response.getRetMsg();
        if("0".equals(retCode)){
            // History is one comma-joined string with the newest term first. A term already found
            // as an entry in it is not added again. Example: searching "b" then "a" gives "a,b".
            if (AppSettings.getSurroundingTissueSearchHistory().isEmpty()){
                AppSettings.setSurroundingTissueSearchHistory(activity.searchEditText.getText().toString());
            }else if (!Arrays.asList(AppSettings.getSurroundingTissueSearchHistory().split(",")).contains(activity.searchEditText.getText().toString())){
                AppSettings.setSurroundingTissueSearchHistory(
                        activity.searchEditText.getText().toString()+','+AppSettings.getSurroundingTissueSearchHistory());
            }
            if (response.getResponse() != null) {

                List<OrganizationPosition> organizationList = response.getResponse().getNearorgList();
                // Returning here skips lastIndex, showOrganizations and the final onLoadComplete
                // call.
                if(organizationList==null){
                    return ;
                }else {
                    // An empty list still updates lastIndex and is passed on to showOrganizations;
                    // the toast only adds a no-more-data notice.
                    if (organizationList.size()==0){
                        activity.showToast("无更多数据");
                    }
                }
                // SearchLoadMoreListener compares this total with pageIndex to decide whether to
                // load another page. parseInt throws if the value is not numeric.
                activity.lastIndex = Integer.parseInt(response.getResponse().getTotalPages());
                activity.showOrganizations(organizationList);
            }
        }else{
            activity.dismissProgressDialog();
            activity.showToast(retMsg);
        }
        activity.resultListView.onLoadComplete();
    }
}
