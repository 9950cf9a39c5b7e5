/*
 * When a date is picked, stores formatMonth(date) as currentMonth, shows it in monthText, and
 * reloads the list with refreshList(true).
 */
package com.dj.activity;

import com.dj.views.pickerview.DatePickListener;

import java.util.Date;

class MissionDatePickListener
        implements DatePickListener
{
    final MissionAssignByMeActivity activity;

    MissionDatePickListener(MissionAssignByMeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDatePicked(Date date) {
        this.activity.currentMonth = MissionAssignByMeActivity.formatMonth(date);
        this.activity.monthText.setText(this.activity.currentMonth);
        // isLoadingMore is cleared before the reload, as AssignSwitchListener does before its own
        // refreshList call.
        this.activity.isLoadingMore = false;
        this.activity.refreshList(true);
    }
}
