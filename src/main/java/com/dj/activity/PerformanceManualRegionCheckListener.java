/*
 * Keeps the download radio exclusive of the upload radio. When it becomes checked, it unchecks
 * upload, sets uploadType to "region" and clears appending. When it is unchecked, it resets its
 * text to the upload_time string. Its icon follows either state.
 */
package com.dj.activity;

import android.widget.CompoundButton;

import com.dj.R;

class PerformanceManualRegionCheckListener implements CompoundButton.OnCheckedChangeListener {

    final PerformanceManualActivity activity;

    PerformanceManualRegionCheckListener(PerformanceManualActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            activity.uploadRadio.setChecked(false);
            activity.uploadType = "region";
            activity.appending = false;
        } else {
            activity.downloadRadio.setText(activity.getString(R.string.upload_time));
        }
        activity.setRadioIcon(activity.downloadRadio, isChecked);
    }
}
