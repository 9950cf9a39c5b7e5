/*
 * Keeps the report card filter buttons exclusive. Checking the month button unchecks the position
 * and year buttons, and in either state the month button's icon is updated to match its checked
 * state.
 */
package com.dj.activity;

import android.widget.CompoundButton;

class ReportCardCheckedListener implements CompoundButton.OnCheckedChangeListener {

    final MyReportCardActivity activity;

    ReportCardCheckedListener(MyReportCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton arg0, boolean isChecked) {
        if (isChecked) {

            activity.radioPosition.setChecked(false);
            activity.radioYear.setChecked(false);

        }
        activity.setRadioIcon(activity.radioMonth, isChecked);

    }
}
