/*
 * Toggles the filter popup for the year button, which lists termNames. If year was already the
 * active filter, a tap closes a showing popup and unchecks the button; otherwise the popup opens.
 * Year is then marked as the active filter for the item listener.
 */
package com.dj.activity;

import android.view.View;

class ReportCardYearClickListener implements View.OnClickListener {

    final MyReportCardActivity activity;

    ReportCardYearClickListener(MyReportCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View arg0) {

        if (activity.flagYear) {
            if (!activity.filterPopup.isShowing()) {
                activity.showFilter(activity.termNames);
            } else {
                activity.filterPopup.dismiss();
                activity.radioYear.setChecked(false);
            }
        } else {
            activity.showFilter(activity.termNames);
        }
        activity.selectedKey = "year";
        activity.flagAll = false;
        activity.flagYear = true;
        activity.flagMonth = false;

    }
}
