/*
 * When a calendar day is clicked, writes that day's formatted date into the activity's month title
 * and date label, then copies the label text into the activity's date field.
 */
package com.dj.activity;

import com.dj.stickycalendar.model.DateFormatUtils;
import com.dj.stickycalendar.model.DayItem;
import com.dj.stickycalendar.view.OnCalendarClickListener;

class ScheduleAlarmCalendarListener implements OnCalendarClickListener {
    final MyScheduleAlarmActivity activity;

    ScheduleAlarmCalendarListener(MyScheduleAlarmActivity myScheduleAlarmActivity) {
        this.activity = myScheduleAlarmActivity;
    }

    public void onDayClick(int i, DayItem dayItem) {
        // The title takes only the first eight characters of the formatted date; substring throws
        // if that string is ever shorter than eight.
        this.activity.monthTitleText.setText(DateFormatUtils.formatChineseDateOnly(dayItem.getDate()).substring(0, 8));
        this.activity.dateText.setText(DateFormatUtils.formatChineseDateOnly(dayItem.getDate()));
        this.activity.date = this.activity.dateText.getText().toString();
    }
}
