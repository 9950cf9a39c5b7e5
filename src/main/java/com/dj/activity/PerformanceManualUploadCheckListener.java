/*
 * When the upload radio becomes checked, it unchecks the download radio, sets uploadType to
 * "uploadMan", clears appending and searches the current user's entries with type "0". Unchecking
 * it does nothing here.
 */
package com.dj.activity;

import android.widget.CompoundButton;

import com.dj.prefs.AppSettings;

class PerformanceManualUploadCheckListener implements CompoundButton.OnCheckedChangeListener {

    final PerformanceManualActivity activity;

    PerformanceManualUploadCheckListener(PerformanceManualActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            activity.downloadRadio.setChecked(false);
            activity.uploadType = "uploadMan";
            activity.appending = false;
            activity.search(true, AppSettings.getUserId(), null, null, "0");
        }
    }
}
