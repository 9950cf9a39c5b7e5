/*
 * When the calendar's scroll ends, this sets week mode (viewMode 2) on the schedule screen. It
 * clears the cached week views, detaches the page-change listener and rebuilds the week view.
 */
package com.dj.activity;

import com.dj.stickycalendar.view.OnScrollEndListener;

class ScheduleScrollEndListener implements OnScrollEndListener {

    final MyScheduleActivity activity;

    ScheduleScrollEndListener(MyScheduleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollEnd() {
        activity.viewMode = 2;
        activity.weekViews.clear();
        activity.calendarPager.removeOnPageChangeListener(activity.pageChangeListener);
        activity.initWeekView();
    }
}
