/*
 * Makes the position filter button exclusive: checking it unchecks the year and month buttons. Its
 * icon is updated both when it is checked and when it is unchecked.
 */
package com.dj.activity;

import android.widget.CompoundButton;

class PositionCheckListener implements CompoundButton.OnCheckedChangeListener {

	final MyReportCardActivity activity;

	PositionCheckListener(MyReportCardActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
		if (b) {
			activity.radioYear.setChecked(false);
			activity.radioMonth.setChecked(false);
		}
		activity.setRadioIcon(activity.radioPosition, b);
	}
}
