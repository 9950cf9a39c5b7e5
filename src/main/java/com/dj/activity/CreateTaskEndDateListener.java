/*
 * Accepts a picked end date only if it is later than the stored system time. Otherwise it moves
 * the end picker and field back to that system time.
 */
package com.dj.activity;

import java.text.ParseException;
import java.util.Date;

import com.dj.prefs.AppSettings;
import com.dj.views.pickerview.DatePickListener;

class CreateTaskEndDateListener implements DatePickListener {
    final CreateTaskActivity activity;

    CreateTaskEndDateListener(CreateTaskActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDatePicked(Date date) throws ParseException {
        // The picked date is formatted and then parsed with the same format as the system time, so
        // both are compared at that format's precision.
        Date curTime = activity.dateFormat.parse(CreateTaskActivity.formatDate(date));
        Date sysTime = activity.dateFormat.parse(AppSettings.getSystemTime());
        if (curTime.getTime() - sysTime.getTime() > 0) {

            activity.endTime.setText(CreateTaskActivity.formatDate(date));
        } else {
            activity.endPicker.setDate(sysTime);
            activity.endTime.setText(AppSettings.getSystemTime());
        }
    }
}
