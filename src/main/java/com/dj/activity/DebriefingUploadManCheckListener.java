/*
 * Switches the debriefing list to my-uploads mode when that tab is checked; unchecking does
 * nothing here.
 */
package com.dj.activity;

import android.widget.CompoundButton;

import com.dj.prefs.AppSettings;

/**
 * 选中我上传的
 */
class DebriefingUploadManCheckListener implements CompoundButton.OnCheckedChangeListener {

    final DebriefingActivity activity;

    DebriefingUploadManCheckListener(DebriefingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            // Unchecks the region radio and clears loadingMore, then reloads with "1" and no
            // region, the filter for my uploads.
            activity.evaluationRadio.setChecked(false);
            activity.uploadMan = "uploadMan";
            activity.loadingMore = false;
            activity.reload(true, AppSettings.getOrganizeId(), AppSettings.getBranchId(), "1", null);
        }
    }
}
