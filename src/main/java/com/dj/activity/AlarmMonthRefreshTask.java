/*
 * Runnable that asks the alarm screen to load month data for page view 0 of the given week pager
 * adapter. It looks up that view when it runs, not when it is created.
 */
package com.dj.activity;

import com.dj.stickycalendar.adapter.WeekPagerAdapter;

class AlarmMonthRefreshTask implements Runnable {

    final MyScheduleAlarmActivity activity;
    final WeekPagerAdapter adapter;

    AlarmMonthRefreshTask(MyScheduleAlarmActivity activity, WeekPagerAdapter adapter) {
        this.activity = activity;
        this.adapter = adapter;
    }

    @Override
    public void run() {
        activity.requestMonthAdapterData(adapter.getPageView(0));
    }
}
