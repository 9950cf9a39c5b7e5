/*
 * Keeps the organization tab exclusive: checking it unchecks the personal and administration
 * radios, and the tab styling follows its checked state.
 */
package com.dj.activity;

import android.widget.CompoundButton;

class DataAnalysisOrganizationCheckListener implements CompoundButton.OnCheckedChangeListener {

    final DataAnalysisActivity activity;

    DataAnalysisOrganizationCheckListener(DataAnalysisActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            activity.personalRadio.setChecked(false);
            activity.administrationRadio.setChecked(false);
        }
        // Runs on uncheck too, so the tab styling is cleared then as well.
        activity.setTabChecked(activity.organizationRadio, isChecked);
    }
}
