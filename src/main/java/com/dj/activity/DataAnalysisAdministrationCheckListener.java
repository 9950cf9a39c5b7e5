/*
 * Keeps the administration tab exclusive: checking it unchecks the personal and organization
 * radios, and the tab styling follows its checked state.
 */
package com.dj.activity;

import android.widget.CompoundButton;

class DataAnalysisAdministrationCheckListener implements CompoundButton.OnCheckedChangeListener {

    final DataAnalysisActivity activity;

    DataAnalysisAdministrationCheckListener(DataAnalysisActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            activity.organizationRadio.setChecked(false);
            activity.personalRadio.setChecked(false);
        }
        // Runs on uncheck too, so the tab styling is cleared then as well.
        activity.setTabChecked(activity.administrationRadio, isChecked);
    }
}
