/*
 * Runnable that asks the alarm screen for week data for page view 0 of the given month pager
 * adapter. It looks up that view only when it runs.
 */
package com.dj.activity;

import com.dj.stickycalendar.adapter.MonthPagerAdapter;

class AlarmWeekRefreshTask implements Runnable {

    final MyScheduleAlarmActivity activity;
    final MonthPagerAdapter adapter;

    AlarmWeekRefreshTask(MyScheduleAlarmActivity activity, MonthPagerAdapter adapter) {
        this.activity = activity;
        this.adapter = adapter;
    }

    @Override
    public void run() {
        activity.requestWeekAdapterData(adapter.getPageView(0));
    }
}
