/*
 * Handles a staff list page reply. On retCode "0" it derives totalPages from the row count and
 * passes the page's records to showStaffList. Error codes toast retMsg and a null reply toasts a
 * data error. All paths but a null reply end the list's loading state.
 */
package com.dj.activity;

import com.android.volley.Response;
import com.dj.R;
import com.dj.net.bean.StaffList;
import com.dj.net.bean.response.BaseResponse;
import com.dj.net.bean.response.StaffListResponse;

import java.util.List;

class StaffListResponseCallback implements Response.Listener<BaseResponse<StaffListResponse>> {
    final StaffListActivity activity;

    StaffListResponseCallback(final StaffListActivity staffListActivity) {
        super();
        activity = staffListActivity;
    }

    @Override
    public void onResponse(final BaseResponse<StaffListResponse> baseresponse) {
        if (baseresponse == null) {
            this.activity.dismissProgressDialog();
            this.activity.showToast(this.activity.getString(R.string.system_data_error));
        } else {
            this.activity.dismissProgressDialog();
            String retCode = baseresponse.getRetCode();
            String retMsg = baseresponse.getRetMsg();
            if ("0".equals(retCode)) {
                // A reply with code "0" but no response body shows nothing and just ends loading.
                if (baseresponse.getResponse() != null) {
                    List<StaffList> staffLists = baseresponse.getResponse().getDatas();
                    // A null list ends the loading state and returns early.
                    if (staffLists == null) {
                        this.activity.staffListView.onLoadComplete();
                        return;
                    }
                    // An empty page toasts "no more data" but still updates totalPages and calls
                    // showStaffList.
                    if (staffLists.size() == 0) {
                        this.activity.showToast("无更多数据");
                    }
                    // totalPages is the row count divided by 10, rounded up. For example, 30 rows
                    // give 30/10 = 3 pages, and 25 rows give 25/10 + 1 = 3. A rows string that is
                    // not an integer makes parseInt throw NumberFormatException.
                    if (Integer.parseInt(baseresponse.getResponse().getRows()) % 10 == 0) {
                        this.activity.totalPages = Integer.parseInt(baseresponse.getResponse().getRows()) / 10;
                    } else {
                        this.activity.totalPages = (Integer.parseInt(baseresponse.getResponse().getRows())
                                / 10) + 1;
                    }
                    this.activity.showStaffList(staffLists);
                }
            } else {
                this.activity.dismissProgressDialog();
                this.activity.showToast(retMsg);
            }
            // Also runs for error codes, so the list always leaves its loading state.
            this.activity.staffListView.onLoadComplete();
        }
    }
}
