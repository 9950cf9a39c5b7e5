/*
 * Handles a click on the third tab. It reloads tasks with neither a scope nor a month, colours
 * this tab's text as selected and greys the other two, then opens or closes the state dialog built
 * from the sections given at construction.
 */
package com.dj.activity;

import android.view.View;

import com.dj.R;

class MyTaskThirdTabClickListener implements View.OnClickListener {

    final MyTaskActivity activity;
    final String[] sections;

    MyTaskThirdTabClickListener(MyTaskActivity activity, String[] sections) {
        this.activity = activity;
        this.sections = sections;
    }

    @Override
    public void onClick(View v) {
        // Both filters are null, so this tab's reload passes neither a scope nor a month.
        activity.reloadTasks(false, null, null);
        activity.approvalTab.setTextColor(activity.getResources().getColor(R.color.cRbSelect));
        activity.wholeTab.setTextColor(activity.getResources().getColor(R.color.colorTextDarkGrey));
        activity.historyTab.setTextColor(activity.getResources().getColor(R.color.colorTextDarkGrey));
        // The dialog is shown when it is missing or hidden, and dismissed when it is showing.
        if (activity.stateDialog != null) {
            if (activity.stateDialog.isShowing()) {
                activity.stateDialog.dismiss();
            } else {
                activity.showStateDialog(sections);
            }
        } else {
            activity.showStateDialog(sections);
        }
    }
}
