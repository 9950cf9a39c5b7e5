/*
 * Keeps the header and schedule list in step with the calendar pager. On a page change it takes
 * the recycled week or month view for that page and shows its current day as the date, with the
 * first eight characters as the month title. It resets the container row and view selection to 0
 * and loads that day's schedules. In month mode it also requests week data for the same view.
 */
package com.dj.activity;

import android.support.v4.view.ViewPager;

import com.dj.stickycalendar.view.CalendarView;
import com.dj.stickycalendar.view.WeekCalendarView;

/**
 * Page-change callback for the calendar pager. Only onPageSelected(index) does any work.
 */
class SchedulePageChangeListener implements ViewPager.OnPageChangeListener {

    final MyScheduleActivity activity;

    SchedulePageChangeListener(MyScheduleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {

    }

    @Override
    public void onPageSelected(int index) {
        // three pages are recycled, so the page index maps onto them modulo 3
        if (activity.viewMode == 2) {
            // Example: pager index 7 maps to weekViews element 1. The list must hold three views,
            // or this lookup throws.
            WeekCalendarView view = (WeekCalendarView) activity.weekViews.get(index % 3);
            activity.monthTitleText.setText(view.getCurrentDay().substring(0,
                    8));
            activity.dateText.setText(view.getCurrentDay());
            activity.calendarContainer.setRowNum(0);
            view.selectPosition(0);
            String date = activity.dateText.getText().toString();
            activity.loadSchedules(date);
        } else {
            CalendarView view = (CalendarView) activity.monthViews.get(index % 3);
            activity.monthTitleText.setText(view.getCurrentDay().substring(0,
                    8));
            activity.dateText.setText(view.getCurrentDay());
            activity.calendarContainer.setRowNum(0);
            view.selectPosition(0);
            String date = activity.dateText.getText().toString();
            activity.loadSchedules(date);
            activity.requestWeekAdapterData(view);
        }

    }

}
