/*
 * Applies the task type filter chosen in the dialog, then closes the dialog. Before reloading, it
 * clears the static selected task id and marks the adapter as detached.
 */
package com.dj.activity;

import java.util.List;

import com.dj.R;
import com.dj.adapter.TaskSelectAdapter;
import com.dj.views.ItemSelectListener;

class TaskFilterListener implements ItemSelectListener {
    final MyTaskActivity activity;
    final List filterOptions;

    TaskFilterListener(MyTaskActivity myTaskActivity, List list) {
        this.activity = myTaskActivity;
        this.filterOptions = list;
    }

    public void onItemSelected(int i) {
        TaskSelectAdapter.selectedTaskId = "";
        this.activity.adapterAttached = false;
        // Index 0 restores the default tab title and reloads with no type; 1 and 2 use "plan" and
        // "assigned"; any higher index falls through to "other". For every index except 0, the
        // scope string is also the type passed to reloadTasks, and the tab shows the option's
        // label.
        if (i == 0) {
            this.activity.scope = "whole";
            this.activity.wholeTab.setText(this.activity.getString(R.string.myTask));
            this.activity.reloadTasks(true, null, null);
        } else if (i == 1) {
            this.activity.scope = "plan";
            this.activity.wholeTab.setText((CharSequence) this.filterOptions.get(i));
            this.activity.reloadTasks(true, "plan", null);
        } else if (i == 2) {
            this.activity.scope = "assigned";
            this.activity.wholeTab.setText((CharSequence) this.filterOptions.get(i));
            this.activity.reloadTasks(true, "assigned", null);
        } else {
            this.activity.scope = "other";
            this.activity.wholeTab.setText((CharSequence) this.filterOptions.get(i));
            this.activity.reloadTasks(true, "other", null);
        }
        this.activity.typeDialog.dismiss();
    }
}
