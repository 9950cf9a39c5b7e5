/*
 * Fills OrganizationAuthenticationActivity's organization list from a positions response. On
 * retCode "0", the shared organizations list is cleared, refilled from getOrganizes when that is
 * non-null, and handed to the adapter. Other codes close the progress dialog and show the server's
 * message.
 */
package com.dj.activity;

import com.android.volley.Response;
import com.dj.R;
import com.dj.net.bean.response.BaseResponse;
import com.dj.net.bean.response.OrganizationalPositionsResponse;

class OrganizationPositionsResponseListener implements Response.Listener<BaseResponse<OrganizationalPositionsResponse>> {

    final OrganizationAuthenticationActivity activity;

    OrganizationPositionsResponseListener(OrganizationAuthenticationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(BaseResponse<OrganizationalPositionsResponse> response) {
        if (response == null) {
            activity.dismissProgressDialog();
            activity.showToast(activity.getString(R.string.system_data_error));
        } else {
            String retCode = response.getRetCode();
            String retMessage = response.getRetMsg();
            if ("0".equals(retCode)) {
                // Because the list is cleared first, a null organizes list leaves the adapter with
                // an empty list rather than the previous entries.
                activity.organizations.clear();
                if (response.getResponse().getOrganizes() != null) {
                    activity.organizations.addAll(response.getResponse().getOrganizes());
                }
                activity.organizationAdapter.setOrganizations(activity.organizations);
            } else {
                activity.dismissProgressDialog();
                activity.showToast(retMessage);
            }
        }
    }
}
