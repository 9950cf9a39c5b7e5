/*
 * Does the same work as the calendar click listener for the DayCallback path: on a selected day it
 * updates the activity's month title and date label and stores the label text as its date.
 */
package com.dj.activity;

import com.dj.stickycalendar.model.DateFormatUtils;
import com.dj.stickycalendar.model.DayItem;
import com.dj.stickycalendar.view.DayCallback;

class ScheduleAlarmDateSelectListener implements DayCallback {
    final MyScheduleAlarmActivity activity;

    ScheduleAlarmDateSelectListener(MyScheduleAlarmActivity myScheduleAlarmActivity) {
        this.activity = myScheduleAlarmActivity;
    }

    public void onDaySelected(int i, DayItem dayItem) {
        this.activity.monthTitleText.setText(DateFormatUtils.formatChineseDateOnly(dayItem.getDate()).substring(0, 8));
        this.activity.dateText.setText(DateFormatUtils.formatChineseDateOnly(dayItem.getDate()));
        // The date is read back from the label, so the field always matches what is displayed.
        this.activity.date = this.activity.dateText.getText().toString();
    }
}
