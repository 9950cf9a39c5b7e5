/*
 * On a month-grid day tap, shows the day's formatted date and uses its first eight characters as
 * the month title, then loads schedules for the text just set. substring(0, 8) requires the
 * formatted date to be at least eight characters long.
 */
package com.dj.activity;

import com.dj.stickycalendar.model.DateFormatUtils;
import com.dj.stickycalendar.model.DayItem;
import com.dj.stickycalendar.view.OnCalendarClickListener;

class ScheduleCalendarClickListener implements OnCalendarClickListener {

    final MyScheduleActivity activity;

    ScheduleCalendarClickListener(MyScheduleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDayClick(int resId, DayItem dayItem) {
        activity.monthTitleText.setText(DateFormatUtils
                .formatChineseDateOnly(dayItem.getDate()).substring(0, 8));
        activity.dateText.setText(DateFormatUtils.formatChineseDateOnly(dayItem
                .getDate()));
        String date = activity.dateText.getText().toString();
        activity.loadSchedules(date);
    }
}
