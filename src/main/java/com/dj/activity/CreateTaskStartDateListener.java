/*
 * Accepts a picked start date only if it is later than the stored system time. Otherwise it resets
 * the start picker and field to that system time.
 */
package com.dj.activity;

import java.text.ParseException;
import java.util.Date;

import com.dj.prefs.AppSettings;
import com.dj.views.pickerview.DatePickListener;

class CreateTaskStartDateListener implements DatePickListener {

    final CreateTaskActivity activity;

    CreateTaskStartDateListener(CreateTaskActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDatePicked(Date date) throws ParseException {
        Date curTime = activity.dateFormat.parse(CreateTaskActivity.formatDate(date));
        Date sysTime = activity.dateFormat.parse(AppSettings.getSystemTime());
        // A date equal to the system time gives 0, fails the > 0 test and falls back to the system
        // time, which shows the same moment.
        if (curTime.getTime() - sysTime.getTime() > 0) {
            activity.startTime.setText(CreateTaskActivity.formatDate(date));
        } else {
            activity.startPicker.setDate(sysTime);
            activity.startTime.setText(AppSettings.getSystemTime());
        }
    }
}
