/*
 * Adapter callback that forwards a row action, with its row index and action string, directly to
 * MyScheduleActivity.selectAction.
 */
package com.dj.activity;

import com.dj.adapter.ScheduleActionListener;

class ScheduleItemActionListener implements ScheduleActionListener {

    final MyScheduleActivity activity;

    ScheduleItemActionListener(MyScheduleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemAction(int index, String action) {
        activity.selectAction(index, action);
    }
}
