/*
 * Loads the data page for the picked period into the web view and closes the picker; the page and
 * query depend on the tab last tapped.
 */
package com.dj.activity;

import com.dj.views.ItemSelectListener;

class DataAnalysisPeriodPickListener implements ItemSelectListener {

    final DataAnalysisActivity activity;

    DataAnalysisPeriodPickListener(DataAnalysisActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(int position) {
        // Personal and organization pages take their year from years, matching the list their tabs
        // show in the popup.
        if ("personal".equals(activity.currentType)) {
            activity.webView.loadUrl("http://portal.example/party_building/data/0.html?branchId=" +
                    activity.branchId + "&organizeId=" + activity.organizeId + "&userId=" + activity.userId + "&sessionId=" +
                    activity.sessionId + "&year=" + activity.years.get(position));
        } else if ("organization".equals(activity.currentType)) {
            activity.webView.loadUrl("http://portal.example/party_building/data/1.html?branchId=" +
                    activity.branchId + "&organizeId=" + activity.organizeId + "&userId=" + activity.userId + "&sessionId=" +
                    activity.sessionId + "&year=" + activity.years.get(position));
        } else {
            // Any other type is treated as administration: the picked yearMonths entry is split at
            // hyphens, part 0 sent as year and part 1 as month; an entry with no hyphen throws
            // ArrayIndexOutOfBoundsException.
            activity.webView.loadUrl("http://portal.example/party_building/data/2.html?branchId=" +
                    activity.branchId + "&organizeId=" + activity.organizeId + "&userId=" + activity.userId + "&sessionId=" +
                    activity.sessionId + "&year=" + activity.yearMonths.get(position).split("-")[0] + "&month="
                    + activity.yearMonths.get(position).split("-")[1]);
        }
        activity.yearPopup.dismiss();
    }
}
