/*
 * Decides what a pull or tap on the debriefing list does: load the next page or reload from the
 * first, with the filter taken from the current tab.
 */
package com.dj.activity;

import com.dj.R;

import com.dj.prefs.AppSettings;
import com.dj.views.OnLoadMoreListener;

class DebriefingPagingListener implements OnLoadMoreListener {

    final DebriefingActivity activity;

    DebriefingPagingListener(DebriefingActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onLoad(boolean clickCentralArea) {
        boolean eventHandled = false; // Indicates if the listener's consumed the event, we return true only if needed.
        // Before the first load, no request is made and only refresh gestures report the event as
        // handled.
        switch (activity.firstLoad ? 1 : 0) {
            case 0:
                eventHandled = !clickCentralArea;
                break;
            default:
                if (clickCentralArea) {
                    activity.loadingMore = true;
                    // selectedRegion holds the total pages from the list callback and -1 means
                    // unknown; e.g. 3 pages with pageNo 3 stops here, while pageNo 2 becomes 3 and
                    // page 3 is requested.
                    if (activity.selectedRegion == -1 || activity.selectedRegion <= activity.pageNo) {
                        activity.refreshList.finishRefresh();
                        activity.showToast(activity.getString(R.string.no_more_data));
                    } else {
                        activity.pageNo++;
                        // Filter choice: my uploads send "1" with no region, the all-branches
                        // label sends "0" with no region, any other label sends "0" with that
                        // region name.
                        if ("uploadMan".equals(activity.uploadMan)) {
                            activity.requestList(AppSettings.getBranchId(), AppSettings.getOrganizeId(),
                                    "1", null);
                        } else if (activity.getString(R.string.all_party_branch).equals(activity.evaluationRadio.getText().toString())) {
                            activity.requestList(AppSettings.getBranchId(), AppSettings.getOrganizeId(),
                                    "0", null);
                        } else {
                            activity.requestList(AppSettings.getBranchId(), AppSettings.getOrganizeId(),
                                    "0", activity.evaluationRadio.getText().toString());
                        }
                    }
                } else {
                    activity.loadingMore = false;
                    if ("uploadMan".equals(activity.uploadMan)) {
                        // reload takes the organize id before the branch id, the reverse of the
                        // requestList calls above.
                        activity.reload(false, AppSettings.getOrganizeId(), AppSettings.getBranchId(),
                                "1", null);
                    } else if (activity.getString(R.string.all_party_branch).equals(activity.evaluationRadio.getText().toString())) {
                        activity.reload(false, AppSettings.getOrganizeId(), AppSettings.getBranchId(),
                                "0", null);
                    } else {
                        activity.reload(false, AppSettings.getOrganizeId(), AppSettings.getBranchId(),
                                "0", activity.evaluationRadio.getText().toString());
                    }
                    // Only a refresh reports the event as handled; load-more returns false.
                    eventHandled = true;
                }
                break;
        }
        return eventHandled;
    }
}
