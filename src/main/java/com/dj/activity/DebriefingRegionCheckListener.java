package com.dj.activity;

import android.widget.CompoundButton;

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
            activity.uploadManRadio.setChecked(false);
            activity.uploadMan = "region";
            activity.loadingMore = false;
        } else {
            activity.evaluationRadio.setText(activity.getString(2131165559));
        }
        activity.setTabChecked(activity.evaluationRadio, isChecked);
    }
}
