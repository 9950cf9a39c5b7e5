/*
 * When the calendar's scroll ends, this switches the alarm screen to week mode (viewMode 2). It
 * clears the cached week views, detaches the page-change listener and rebuilds the week view.
 */
package com.dj.activity;

import com.dj.stickycalendar.view.OnScrollEndListener;

class AlarmScrollEndListener implements OnScrollEndListener {

    final MyScheduleAlarmActivity activity;

    AlarmScrollEndListener(MyScheduleAlarmActivity activity) {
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
