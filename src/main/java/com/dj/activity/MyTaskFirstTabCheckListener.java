/*
 * Reacts to the first tab's checked state in MyTaskActivity. When the tab becomes checked, it
 * unchecks the other two tabs, shows the action button, sets tabIndex to 1, clears adapterAttached
 * and closes a showing state dialog. The tab icon is updated on both check and uncheck.
 */
package com.dj.activity;

import android.view.View;
import android.widget.CompoundButton;

class MyTaskFirstTabCheckListener implements CompoundButton.OnCheckedChangeListener {

    final MyTaskActivity activity;

    MyTaskFirstTabCheckListener(MyTaskActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            activity.historyTab.setChecked(false);
            activity.approvalTab.setChecked(false);

            activity.actionButton.setVisibility(View.VISIBLE);

            // MyTaskLoadMoreListener reads tabIndex 1 to page through "agency" requests filtered
            // by scope.
            activity.tabIndex = 1;
            activity.adapterAttached = false;
            if (activity.stateDialog != null && activity.stateDialog.isShowing()) {
                activity.stateDialog.dismiss();
            }
        }
        activity.updateTabIcon(activity.wholeTab, isChecked);
    }
}
