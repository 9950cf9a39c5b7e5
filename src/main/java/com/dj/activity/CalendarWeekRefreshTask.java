/*
 * Runnable that asks the schedule screen to load week data for page view 0 of the given month
 * pager adapter. It fetches that view only when it runs.
 */
package com.dj.activity;

import com.dj.stickycalendar.adapter.MonthPagerAdapter;

class CalendarWeekRefreshTask implements Runnable {

    final MyScheduleActivity activity;
    final MonthPagerAdapter adapter;

    CalendarWeekRefreshTask(MyScheduleActivity activity, MonthPagerAdapter adapter) {
        this.activity = activity;
        this.adapter = adapter;
    }

    @Override
    public void run() {
        activity.requestWeekAdapterData(adapter.getPageView(0));
    }
}
