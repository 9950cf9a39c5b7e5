/*
 * Dialog button handler that only dismisses the dialog it was clicked in, leaving the activity and
 * its task list untouched.
 */
package com.dj.activity;

import android.content.DialogInterface;

class DismissDialogClickListener
        implements DialogInterface.OnClickListener
{
    final MissionAssignByMeActivity activity;

    DismissDialogClickListener(MissionAssignByMeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        dialog.dismiss();
    }
}
