/*
 * Makes the year filter button exclusive: checking it unchecks the position and month buttons. Its
 * icon is updated whether it is checked or unchecked.
 */
package com.dj.activity;

import android.widget.CompoundButton;

class YearCheckListener implements CompoundButton.OnCheckedChangeListener {

	final MyReportCardActivity activity;

	YearCheckListener(MyReportCardActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
		if (b) {
			activity.radioPosition.setChecked(false);
			activity.radioMonth.setChecked(false);
		}

		activity.setRadioIcon(activity.radioYear, b);
	}
}
