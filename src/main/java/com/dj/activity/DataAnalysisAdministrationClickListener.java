/*
 * Handles taps on the administration tab by showing the year-month picker and marking
 * administration as the current data type.
 */
package com.dj.activity;

import android.view.View;

class DataAnalysisAdministrationClickListener implements View.OnClickListener {

    final DataAnalysisActivity activity;

    DataAnalysisAdministrationClickListener(DataAnalysisActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // A repeat tap on the already active tab toggles the popup; coming from another tab always
        // opens it.
        if (activity.administrationFlag) {
            if (!activity.yearPopup.isShowing()) {
                activity.showYearPopup(activity.yearMonths);
                activity.setTabChecked(activity.administrationRadio, true);
            } else {
                activity.yearPopup.dismiss();
                activity.administrationRadio.setChecked(false);
            }
        } else {
            activity.showYearPopup(activity.yearMonths);
        }
        // Exactly one of the three flags ends up true; the pick listener reads currentType to
        // choose the page.
        activity.currentType = "administration";
        activity.personalFlag = false;
        activity.organizationFlag = false;
        activity.administrationFlag = true;
    }
}
