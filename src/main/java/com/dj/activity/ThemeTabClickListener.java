/*
 * Switches the theme party day screen to the history tab. It hides actionButton, sets tabMode to
 * 2, reloads tasks for currentMonth, highlights the history label and dims the other two. It then
 * toggles the month picker, so a second tap closes a picker that is showing.
 */
package com.dj.activity;

import android.view.View;

import com.dj.R;

class ThemeTabClickListener implements View.OnClickListener {
	final ThemePartyDayActivity activity;

	ThemeTabClickListener(ThemePartyDayActivity themePartyDayActivity) {
		activity = themePartyDayActivity;
	}

	@Override
	public void onClick(View view) {
		activity.setRadioIcon(activity.historyRadio, true);
		activity.actionButton.setVisibility(View.GONE);
		activity.tabMode = 2;
		activity.reloadTasks(false, activity.currentMonth);
		activity.historyRadio.setTextColor(activity.getResources().getColor(R.color.cRbSelect));
		activity.appealRadio.setTextColor(activity.getResources().getColor(R.color.colorTextDarkGrey));
		activity.agencyRadio.setTextColor(activity.getResources().getColor(R.color.colorTextDarkGrey));
		if (activity.timePicker != null) {
			if (activity.timePicker.isShowing()) {
				activity.timePicker.dismiss();
			} else {
				activity.showTimePicker();
			}
		} else {
			activity.showTimePicker();
		}
	}
}
