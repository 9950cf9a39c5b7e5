/*
 * When the third tab becomes checked, it hides the action button, unchecks the other two tabs,
 * sets tabIndex to 3 and clears adapterAttached. It also closes a showing type dialog and resets
 * the static TaskSelectAdapter.selectedTaskId. The tab icon follows every change.
 */
package com.dj.activity;

import android.view.View;
import android.widget.CompoundButton;

import com.dj.adapter.TaskSelectAdapter;

class MyTaskThirdTabCheckListener implements CompoundButton.OnCheckedChangeListener {

    final MyTaskActivity activity;

    MyTaskThirdTabCheckListener(MyTaskActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            activity.actionButton.setVisibility(View.GONE);

            activity.historyTab.setChecked(false);
            activity.wholeTab.setChecked(false);

            activity.tabIndex = 3;
            activity.adapterAttached = false;

            // Only the type dialog is closed here; the state dialog is opened and closed by the
            // third tab's click listener.
            if (activity.typeDialog != null && activity.typeDialog.isShowing()) {
                activity.typeDialog.dismiss();
            }
            TaskSelectAdapter.selectedTaskId = "";
        }
        activity.updateTabIcon(activity.approvalTab, isChecked);
    }
}
