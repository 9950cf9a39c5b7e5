/*
 * Merges one page of organization names into ResponsibilityOrganizationActivity. On a "0" code
 * with a body, it records totalPages, which ResponsibilityOrganizationLoadMoreListener compares
 * with pageNo, and passes the names to appendItems. After any non-null reply, the list's load
 * indicator is completed.
 */
package com.dj.activity;

import com.android.volley.Response;
import com.dj.R;
import com.dj.net.bean.response.BaseResponse;
import com.dj.net.bean.response.ResponsibilityOrganizationResponse;

import java.util.List;

class ResponsibilityOrganizationResponseListener implements Response.Listener<BaseResponse<ResponsibilityOrganizationResponse>> {
    final ResponsibilityOrganizationActivity activity;

    ResponsibilityOrganizationResponseListener(ResponsibilityOrganizationActivity responsibilityOrganizationActivity) {
        this.activity = responsibilityOrganizationActivity;
    }

    @Override
    public void onResponse(BaseResponse<ResponsibilityOrganizationResponse> responseEntity) {
        // A null reply returns before listView.onLoadComplete is reached.
        if (responseEntity == null) {
            this.activity.dismissProgressDialog();
            this.activity.showToast(this.activity.getString(R.string.system_data_error));
            return;
        }
        this.activity.dismissProgressDialog();

        String retCode = responseEntity.getRetCode();
        String retMsg = responseEntity.getRetMsg();

        if ("0".equals(retCode)) {
            if (responseEntity.getResponse() != null) {
                List<String> beans = responseEntity.getResponse().getOrganizeList();
                // Returning here skips the list's onLoadComplete at the end, so it is called first.
                if (beans == null) {
                    this.activity.listView.onLoadComplete();
                    return;
                }

                // An empty page shows the toast, then still updates totalPages and calls
                // appendItems with the empty list.
                if (beans.size() == 0) {
                    this.activity.showToast("无更多数据");
                }
                // getTotalPages returns a string: "3" gives 3, and a null or non-numeric value
                // makes parseInt throw NumberFormatException.
                this.activity.totalPages = Integer.parseInt(responseEntity.getResponse().getTotalPages());
                this.activity.appendItems(beans);
            }
        } else {
            activity.dismissProgressDialog();
            activity.showToast(retMsg);
        }
        this.activity.listView.onLoadComplete();
    }
}
