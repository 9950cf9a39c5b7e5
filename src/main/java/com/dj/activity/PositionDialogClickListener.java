/*
 * Opens the filter popup for the position button, listing monthNames, which
 * PositionResponseListener fills with position names. It also marks "position" as the active
 * filter key.
 */
package com.dj.activity;

import android.view.View;

class PositionDialogClickListener implements View.OnClickListener {

	final MyReportCardActivity activity;

	PositionDialogClickListener(MyReportCardActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// When flagAll is already set, a tap closes an open popup and unchecks the button instead
		// of opening it again.
		if (activity.flagAll) {
			if (!activity.filterPopup.isShowing()) {
				activity.showFilter(activity.monthNames);
			} else{
				activity.filterPopup.dismiss();
				activity.radioPosition.setChecked(false);
			}
		} else {

			activity.showFilter(activity.monthNames);
		}
		activity.selectedKey = "position";

		activity.flagAll = true;
		activity.flagYear = false;
		activity.flagMonth = false;
	}
}
