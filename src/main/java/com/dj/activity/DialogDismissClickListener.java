/*
 * Dialog button listener that only dismisses the dialog; it does not touch the schedule activity
 * it holds.
 */
package com.dj.activity;

import android.content.DialogInterface;

class DialogDismissClickListener implements DialogInterface.OnClickListener {

    final MyScheduleActivity activity;

    DialogDismissClickListener(MyScheduleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
