/*
 * Runnable that asks the schedule screen to load month data for page view 0 of the given week
 * pager adapter. It fetches that view when it runs, not at construction.
 */
package com.dj.activity;

import com.dj.stickycalendar.adapter.WeekPagerAdapter;

class CalendarMonthRefreshTask implements Runnable {

    final MyScheduleActivity activity;
    final WeekPagerAdapter adapter;

    CalendarMonthRefreshTask(MyScheduleActivity activity, WeekPagerAdapter adapter) {
        this.activity = activity;
        this.adapter = adapter;
    }

    @Override
    public void run() {
        activity.requestMonthAdapterData(adapter.getPageView(0));
    }
}
