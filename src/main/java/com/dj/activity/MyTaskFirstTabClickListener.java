/*
 * Handles a click on the first tab. It reloads tasks for the activity's current scope, colours the
 * first tab's text as selected and greys the other two, then opens or closes the type dialog built
 * from the sections given at construction. The action button is disabled after every click.
 */
package com.dj.activity;

import android.view.View;

import com.dj.R;

class MyTaskFirstTabClickListener implements View.OnClickListener {

    final MyTaskActivity activity;
    final String[] sections;

    MyTaskFirstTabClickListener(MyTaskActivity activity, String[] sections) {
        this.activity = activity;
        this.sections = sections;
    }

    @Override
    public void onClick(View v) {
        // "whole" passes a null filter. Any scope other than "whole", "plan" or "assigned" falls
        // through to "other". scope must be non-null, or equals throws NullPointerException.
        if (activity.scope.equals("whole")) {
            activity.reloadTasks(false, null, null);
        } else if (activity.scope.equals("plan")) {
            activity.reloadTasks(false, "plan", null);
        } else if (activity.scope.equals("assigned")) {
            activity.reloadTasks(false, "assigned", null);
        } else {
            activity.reloadTasks(false, "other", null);
        }
        activity.wholeTab.setTextColor(activity.getResources().getColor(R.color.cRbSelect));
        activity.historyTab.setTextColor(activity.getResources().getColor(R.color.colorTextDarkGrey));
        activity.approvalTab.setTextColor(activity.getResources().getColor(R.color.colorTextDarkGrey));
        // A showing dialog is dismissed, and a dialog that is missing or hidden is shown, so
        // repeated clicks alternate between open and closed.
        if (activity.typeDialog != null) {
            if (activity.typeDialog.isShowing()) {
                activity.typeDialog.dismiss();
            } else {
                activity.showTypeDialog(sections);
            }
        } else {
            activity.showTypeDialog(sections);
        }
        activity.actionButton.setEnabled(false);
    }
}
