/*
 * Reacts to the history radio being checked. It hides actionButton, unchecks the agency and appeal
 * radios, clears adapterAttached and closes the popup. It also empties TaskSelectAdapter's shared
 * static selectedTaskId, so no earlier selection carries over. The icon follows the checked state
 * either way.
 */
package com.dj.activity;

import android.view.View;
import android.widget.CompoundButton;

import com.dj.adapter.TaskSelectAdapter;

class ThemeToggleListener implements CompoundButton.OnCheckedChangeListener {
	final ThemePartyDayActivity activity;

	ThemeToggleListener(ThemePartyDayActivity themePartyDayActivity) {
		activity = themePartyDayActivity;
	}

	@Override
	public void onCheckedChanged(CompoundButton compoundbutton, boolean isChecked) {
		if (isChecked) {
			activity.actionButton.setVisibility(View.GONE);
			activity.agencyRadio.setChecked(false);
			activity.appealRadio.setChecked(false);
			activity.adapterAttached = false;
			if (activity.optionPopup != null && activity.optionPopup.isShowing())
				activity.optionPopup.dismiss();
			TaskSelectAdapter.selectedTaskId = "";
		}
		activity.setRadioIcon(activity.historyRadio, isChecked);
	}
}
