/*
 * Applies the region picked from the popup: reloads the debriefing list with the matching filter
 * and closes the popup.
 */
package com.dj.activity;

import com.dj.R;

import com.dj.prefs.AppSettings;
import com.dj.views.ItemSelectListener;

class DebriefingRegionPickListener implements ItemSelectListener {

    final DebriefingActivity activity;

    DebriefingRegionPickListener(DebriefingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(int position) {
        activity.loadingMore = false;
        // In my-uploads mode the pick is not used for filtering: the label stays as is and the
        // list reloads with "1" and no region.
        if ("uploadMan".equals(activity.uploadMan)) {
            activity.reload(true, AppSettings.getOrganizeId(), AppSettings.getBranchId(),
                    "1", null);
        } else {
            activity.evaluationRadio.setText(activity.regions.get(position));
            // The all-branches label means no region filter; any other name is sent as the region
            // with "0".
            if (activity.getString(R.string.all_party_branch).equals(activity.evaluationRadio.getText().toString())) {
                activity.reload(true, AppSettings.getOrganizeId(), AppSettings.getBranchId(),
                        "0", null);
            } else {
                activity.reload(true, AppSettings.getOrganizeId(), AppSettings.getBranchId(),
                        "0", activity.evaluationRadio.getText().toString());
            }
        }
        activity.regionPopup.dismiss();
    }
}
