/*
 * Applies the approval filter chosen in the dialog. It clears the static selected task id, marks
 * the adapter as detached and sets approvalType from the index. It then shows the option's label
 * on the tab, reloads the tasks and closes the dialog.
 */
package com.dj.activity;

import java.util.List;

import com.dj.adapter.TaskSelectAdapter;
import com.dj.views.ItemSelectListener;

class TaskApprovalFilterListener implements ItemSelectListener {
    final MyTaskActivity activity;
    final List options;

    TaskApprovalFilterListener(MyTaskActivity myTaskActivity, List list) {
        this.activity = myTaskActivity;
        this.options = list;
    }

    public void onItemSelected(int i) {
        TaskSelectAdapter.selectedTaskId = "";
        this.activity.adapterAttached = false;
        // Index 0 selects "leaveApproval"; every other index selects "appealApply".
        if (i == 0) {
            this.activity.approvalType = "leaveApproval";
        } else {
            this.activity.approvalType = "appealApply";
        }
        this.activity.approvalTab.setText((CharSequence) this.options.get(i));
        this.activity.reloadTasks(true, null, null);
        this.activity.stateDialog.dismiss();
    }
}
