/*
 * Keeps the personal tab exclusive: checking it unchecks the organization and administration
 * radios, and the tab styling follows its checked state.
 */
package com.dj.activity;

import android.widget.CompoundButton;

class DataAnalysisPersonalCheckListener implements CompoundButton.OnCheckedChangeListener {
    final DataAnalysisActivity activity;

    DataAnalysisPersonalCheckListener(DataAnalysisActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            activity.organizationRadio.setChecked(false);
            activity.administrationRadio.setChecked(false);
        }
        // Runs on uncheck too, so the tab styling is cleared then as well.
        activity.setTabChecked(activity.personalRadio, isChecked);
    }
}
