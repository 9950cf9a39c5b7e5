package com.dj.views;

import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.dj.prefs.AppSettings;

/**
 * The "do not remind again" box of the update dialog: a ticked box turns the update reminder off.
 */
class CheckChangeListener implements CompoundButton.OnCheckedChangeListener {
    final DialogManager manager;
    final CheckBox checkBox;

    CheckChangeListener(DialogManager manager, CheckBox checkBox) {
        this.manager = manager;
        this.checkBox = checkBox;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        AppSettings.setVersionUpdateRemindState(!checkBox.isChecked());
    }
}
