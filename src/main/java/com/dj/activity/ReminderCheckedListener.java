/*
 * Ties the reminder switch to two views in TimeAndReminderActivity. Checking it shows both the
 * alarm list and the alarm layout; unchecking hides both with GONE, so they take no layout space.
 */
package com.dj.activity;

import android.view.View;
import android.widget.CompoundButton;

/**
 * Switch alarm button.
 */
class ReminderCheckedListener implements CompoundButton.OnCheckedChangeListener {

    final TimeAndReminderActivity activity;

    ReminderCheckedListener(final TimeAndReminderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked == true) { // display alarm time list.
            activity.alarmList.setVisibility(View.VISIBLE);
            activity.layoutAlarm.setVisibility(View.VISIBLE);
        } else {
            activity.alarmList.setVisibility(View.GONE);
            activity.layoutAlarm.setVisibility(View.GONE);
        }
    }
}
