/*
 * Switches the debriefing list to region mode when the region tab is checked, and restores the tab
 * label when it is unchecked.
 */
package com.dj.activity;

import android.widget.CompoundButton;

import com.dj.R;

/**
 * 选中管区述职
 */
class DebriefingRegionCheckListener implements CompoundButton.OnCheckedChangeListener {

    final DebriefingActivity activity;

    DebriefingRegionCheckListener(DebriefingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            // Unchecks the my-uploads radio; loadingMore is cleared, as the paging listener does
            // for a refresh.
            activity.uploadManRadio.setChecked(false);
            activity.uploadMan = "region";
            activity.loadingMore = false;
        } else {
            // Resetting the label drops the picked region name from the tab text.
            activity.evaluationRadio.setText(activity.getString(R.string.upload_time));
        }
        activity.setTabChecked(activity.evaluationRadio, isChecked);
    }
}
