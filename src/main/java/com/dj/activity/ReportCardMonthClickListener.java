/*
 * Toggles the filter popup for the month button, which lists yearNames. If month was already the
 * active filter, a tap closes a showing popup and unchecks the button; otherwise the popup opens.
 * Month is then marked as the active filter for ReportCardItemSelectListener.
 */
package com.dj.activity;

import android.view.View;

class ReportCardMonthClickListener implements View.OnClickListener {

    final MyReportCardActivity activity;

    ReportCardMonthClickListener(MyReportCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View arg0) {

        if (activity.flagMonth) {
            if (!activity.filterPopup.isShowing()) {
                activity.showFilter(activity.yearNames);
            } else {
                activity.filterPopup.dismiss();
                activity.radioMonth.setChecked(false);
            }
        } else {
            activity.showFilter(activity.yearNames);
        }
        activity.selectedKey = "mon";
        activity.flagAll = false;
        activity.flagYear = false;
        activity.flagMonth = true;

    }
}
