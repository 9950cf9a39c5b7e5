/*
 * When the second tab becomes checked, it hides the action button, unchecks the first and third
 * tabs and sets tabIndex to 2. It also clears adapterAttached, closes any showing type or state
 * dialog and resets TaskSelectAdapter.selectedTaskId. The tab icon follows every change.
 */
package com.dj.activity;

import android.view.View;
import android.widget.CompoundButton;

import com.dj.adapter.TaskSelectAdapter;

class MyTaskSecondTabCheckListener implements CompoundButton.OnCheckedChangeListener {

    final MyTaskActivity activity;

    MyTaskSecondTabCheckListener(MyTaskActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            activity.actionButton.setVisibility(View.GONE);

            activity.wholeTab.setChecked(false);
            activity.approvalTab.setChecked(false);

            activity.tabIndex = 2;
            activity.adapterAttached = false;

            if (activity.typeDialog != null && activity.typeDialog.isShowing()) {
                activity.typeDialog.dismiss();
            }
            if (activity.stateDialog != null && activity.stateDialog.isShowing()) {
                activity.stateDialog.dismiss();
            }
            // selectedTaskId is static, so clearing it resets the selection for every
            // TaskSelectAdapter, not just one instance.
            TaskSelectAdapter.selectedTaskId = "";
        }
        activity.updateTabIcon(activity.historyTab, isChecked);
    }
}
