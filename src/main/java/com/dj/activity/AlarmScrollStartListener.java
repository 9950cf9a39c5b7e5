/*
 * When the calendar's scroll starts, this sets month mode (viewMode 1), clears the cached month
 * views and detaches the page-change listener, then calls getActivity. AlarmScrollEndListener is
 * the week-mode counterpart.
 */
package com.dj.activity;

import com.dj.stickycalendar.view.OnScrollStartListener;

class AlarmScrollStartListener implements OnScrollStartListener {

    final MyScheduleAlarmActivity activity;

    AlarmScrollStartListener(MyScheduleAlarmActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStart() {
        activity.viewMode = 1;
        activity.monthViews.clear();
        activity.calendarPager.removeOnPageChangeListener(activity.pageChangeListener);
        activity.getActivity();

    }

}
