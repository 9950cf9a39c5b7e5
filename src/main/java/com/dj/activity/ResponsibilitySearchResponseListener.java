/*
 * Handles one page of duty manual search results for ResponsibilitySearchActivity. On a "0" code
 * it first records the search text in the comma-separated history kept in AppSettings. Then, if a
 * body is present, it stores totalPages and passes the results to appendItems. refreshList's load
 * indicator is completed after any non-null reply.
 */
package com.dj.activity;

import com.android.volley.Response;
import com.dj.R;
import com.dj.net.bean.ResponsibilityList;
import com.dj.net.bean.response.BaseResponse;
import com.dj.net.bean.response.ResponsibilityListResponse;
import com.dj.prefs.AppSettings;

import java.util.List;

class ResponsibilitySearchResponseListener implements Response.Listener<BaseResponse<ResponsibilityListResponse>> {
    final ResponsibilitySearchActivity activity;

    ResponsibilitySearchResponseListener(ResponsibilitySearchActivity responsibilitySearchActivity) {
        this.activity = responsibilitySearchActivity;
    }

    @Override
    public void onResponse(BaseResponse<ResponsibilityListResponse> responseEntity) {
        // A null reply returns before refreshList.onLoadComplete is reached.
        if (responseEntity == null) {
            this.activity.dismissProgressDialog();
            this.activity.showToast(this.activity.getString(R.string.system_data_error));
            return;
        }
        this.activity.dismissProgressDialog();

        String retCode = responseEntity.getRetCode();
        String retMsg = responseEntity.getRetMsg();

        if ("0".equals(retCode)) {
            String searchHistory = AppSettings.getSearchHistory();
            // An empty history becomes just the new text, and otherwise the text is put at the
            // front only when it is not already there. Wrapping both sides in commas matches whole
            // entries only: with history "ab,cd", searching "b" looks for ",b," in ",ab,cd,",
            // finds nothing, and the history becomes "b,ab,cd".
            if (searchHistory.isEmpty()) {
                AppSettings.setSearchHistory(this.activity.searchInput.getText().toString());
            } else if (!("," + AppSettings.getSearchHistory() + ",").contains(
                    "," + this.activity.searchInput.getText().toString() + ",")) {
                AppSettings.setSearchHistory(this.activity.searchInput.getText().toString()
                        + ","
                        + AppSettings.getSearchHistory());
            }
            if (responseEntity.getResponse() != null) {
                List<ResponsibilityList> beans = responseEntity.getResponse()
                        .getPbDutyManual();
                if (beans == null) {
                    // A null list completes the load here and returns before the end.
                    this.activity.refreshList.onLoadComplete();
                    return;
                }

                if (beans.size() == 0) {
                    this.activity.showToast("无更多数据");
                }
                // parseInt throws NumberFormatException when the totalPages string is null or not
                // a number.
                this.activity.totalPages = Integer.parseInt(responseEntity.getResponse()
                        .getTotalPages());
                this.activity.appendItems(beans);
            }
        } else {
            activity.dismissProgressDialog();
            activity.showToast(retMsg);
        }
        this.activity.refreshList.onLoadComplete();
    }

}
