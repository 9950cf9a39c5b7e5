/*
 * Confirm button of the delete dialog. It keeps the list index and schedule id fixed when the
 * dialog was built and passes both to deleteSchedule when pressed, whichever button value arrives.
 */
package com.dj.activity;

import android.content.DialogInterface;

class DeleteConfirmClickListener implements DialogInterface.OnClickListener {

    final MyScheduleActivity activity;
    final int index;
    final String scheduleId;

    DeleteConfirmClickListener(MyScheduleActivity activity, int index, String entityId) {
        this.activity = activity;
        this.index = index;
        this.scheduleId = entityId;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

        activity.deleteSchedule(index, scheduleId);
    }
}
