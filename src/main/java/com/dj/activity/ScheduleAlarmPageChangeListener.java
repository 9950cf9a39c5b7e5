/*
 * Keeps the activity's title, date label and selection in step with the calendar pager. On each
 * page selection it picks the view for that page from the activity's week or month view list and
 * copies that view's current day into the title and label. It then resets the container's row and
 * the view's selection to the first cell. For month pages only, it also asks the activity to
 * refresh the week adapter data.
 */
package com.dj.activity;

import com.dj.stickycalendar.view.CalendarView;
import com.dj.stickycalendar.view.WeekCalendarView;

class ScheduleAlarmPageChangeListener implements android.support.v4.view.ViewPager.OnPageChangeListener {
    final MyScheduleAlarmActivity activity;

    ScheduleAlarmPageChangeListener(MyScheduleAlarmActivity myScheduleAlarmActivity) {
        this.activity = myScheduleAlarmActivity;
    }

    public void onPageScrolled(int i, float f, int i2) {
    }

    public void onPageSelected(int i) {
        // Pages are recycled in groups of three
        if (this.activity.viewMode == 2) {
            // The week list is read when viewMode is 2; the index is the page modulo three, so
            // page 7 maps to view 1.
            WeekCalendarView weekCalendarView = (WeekCalendarView) this.activity.weekViews.get(i % 3);
            this.activity.monthTitleText.setText(weekCalendarView.getCurrentDay().substring(0, 8));
            this.activity.dateText.setText(weekCalendarView.getCurrentDay());
            this.activity.date = this.activity.dateText.getText().toString();
            this.activity.calendarContainer.setRowNum(0);
            weekCalendarView.selectPosition(0);
            return;
        }
        CalendarView calendarView = (CalendarView) this.activity.monthViews.get(i % 3);
        this.activity.monthTitleText.setText(calendarView.getCurrentDay().substring(0, 8));
        this.activity.dateText.setText(calendarView.getCurrentDay());
        this.activity.date = this.activity.dateText.getText().toString();
        this.activity.calendarContainer.setRowNum(0);
        calendarView.selectPosition(0);
        // Only the month branch reaches this call, because the week branch returns before it.
        this.activity.requestWeekAdapterData(calendarView);
    }

    public void onPageScrollStateChanged(int i) {
    }
}
