/*
 * Handles a click on the second tab. It reloads tasks for currentMonth, colours this tab's text as
 * selected and greys the other two, then opens or closes the month picker.
 */
package com.dj.activity;

import android.view.View;

import com.dj.R;

class MyTaskSecondTabClickListener implements View.OnClickListener {

    final MyTaskActivity activity;

    MyTaskSecondTabClickListener(MyTaskActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.historyTab.setTextColor(activity.getResources().getColor(R.color.cRbSelect));
        // The reload runs before the picker opens, so it uses currentMonth as it stands at the
        // click.
        activity.reloadTasks(false, null, activity.currentMonth);
        activity.wholeTab.setTextColor(activity.getResources().getColor(R.color.colorTextDarkGrey));
        activity.approvalTab.setTextColor(activity.getResources().getColor(R.color.colorTextDarkGrey));
        // A missing or hidden picker is shown, and a showing picker is dismissed.
        if (activity.monthPicker != null) {
            if (activity.monthPicker.isShowing()) {
                activity.monthPicker.dismiss();
            } else {
                activity.showMonthPicker();
            }
        } else {
            activity.showMonthPicker();
        }
    }
}
