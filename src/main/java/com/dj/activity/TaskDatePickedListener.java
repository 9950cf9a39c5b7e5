/*
 * Stores the picked date, formatted through formatMonth, as the activity's current month, then
 * reloads the task list filtered by that month with no type filter.
 */
package com.dj.activity;

import java.util.Date;

import com.dj.views.pickerview.DatePickListener;

class TaskDatePickedListener implements DatePickListener {
    final MyTaskActivity activity;

    TaskDatePickedListener(MyTaskActivity myTaskActivity) {
        this.activity = myTaskActivity;
    }

    public void onDatePicked(Date date) {
        this.activity.currentMonth = MyTaskActivity.formatMonth(date);
        this.activity.adapterAttached = false;
        this.activity.reloadTasks(true, null, this.activity.currentMonth);
    }
}
