/*
 * Week-row counterpart of the day tap. On selection it writes the formatted date to the date text
 * and its first eight characters to the month title, then loads schedules for that date read back
 * from the text.
 */
package com.dj.activity;

import com.dj.stickycalendar.model.DateFormatUtils;
import com.dj.stickycalendar.model.DayItem;
import com.dj.stickycalendar.view.DayCallback;

class ScheduleDaySelectListener implements DayCallback {

    final MyScheduleActivity activity;

    ScheduleDaySelectListener(MyScheduleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDaySelected(int position, DayItem dayItem) {
        activity.monthTitleText.setText(DateFormatUtils
                .formatChineseDateOnly(dayItem.getDate()).substring(0, 8));
        activity.dateText.setText(DateFormatUtils.formatChineseDateOnly(dayItem
                .getDate()));
        String date = activity.dateText.getText().toString();
        activity.loadSchedules(date);
    }

}
