/*
 * Handles taps on the personal tab by showing the year picker and marking personal as the current
 * data type.
 */
package com.dj.activity;

import android.view.View;

class DataAnalysisPersonalClickListener implements View.OnClickListener {

    final DataAnalysisActivity activity;

    DataAnalysisPersonalClickListener(DataAnalysisActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // A repeat tap on the already active tab toggles the popup; switching from another tab
        // always opens it.
        if (activity.personalFlag) {
            if (!activity.yearPopup.isShowing()) {
                activity.showYearPopup(activity.years);
                activity.setTabChecked(activity.personalRadio, true);
            } else {
                activity.yearPopup.dismiss();
                activity.personalRadio.setChecked(false);
            }
        } else {
            activity.showYearPopup(activity.years);
        }
        // Exactly one of the three flags ends up true; the pick listener reads currentType to
        // choose the page.
        activity.currentType = "personal";
        activity.personalFlag = true;
        activity.organizationFlag = false;
        activity.administrationFlag = false;
    }
}
