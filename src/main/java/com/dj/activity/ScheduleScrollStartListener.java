/*
 * When the calendar's scroll starts, this sets month mode (viewMode 1), detaches the page-change
 * listener and clears the cached month views, then calls getActivity. ScheduleScrollEndListener is
 * the week-mode counterpart.
 */
package com.dj.activity;

import com.dj.stickycalendar.view.OnScrollStartListener;

class ScheduleScrollStartListener implements OnScrollStartListener {

    final MyScheduleActivity activity;

    ScheduleScrollStartListener(MyScheduleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStart() {
        activity.viewMode = 1;
        activity.calendarPager.removeOnPageChangeListener(activity.pageChangeListener);
        activity.monthViews.clear();
        activity.getActivity();

    }

}
