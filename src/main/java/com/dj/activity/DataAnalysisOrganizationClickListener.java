/*
 * Handles taps on the organization tab by showing the year picker and marking organization as the
 * current data type.
 */
package com.dj.activity;

import android.view.View;

class DataAnalysisOrganizationClickListener implements View.OnClickListener {

    final DataAnalysisActivity activity;

    DataAnalysisOrganizationClickListener(DataAnalysisActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // A repeat tap on the already active tab toggles the popup; switching from another tab
        // always opens it.
        if (activity.organizationFlag) {
            if (!activity.yearPopup.isShowing()) {
                // Shows years, not year-months, so a picked position indexes years in the pick
                // listener.
                activity.showYearPopup(activity.years);
                activity.setTabChecked(activity.organizationRadio, true);
            } else {
                activity.yearPopup.dismiss();
                activity.organizationRadio.setChecked(false);
            }
        } else {
            activity.showYearPopup(activity.years);
        }
        activity.currentType = "organization";
        activity.personalFlag = false;
        activity.organizationFlag = true;
        activity.administrationFlag = false;
    }
}
