/*
 * Listens on the year wheel and resizes the day wheel for the current month in the new year, so
 * February switches between 28 and 29 days. It shares its wheels and startYear with the
 * TimePickerController.
 */
package com.dj.views.pickerview;

import java.util.List;

class YearSelectedListener implements OnItemSelectedListener {
    final TimePickerController picker;
    final List longMonths;
    final List shortMonths;

	YearSelectedListener(TimePickerController picker, List longMonths, List shortMonths) {
		this.picker = picker;
		this.longMonths = longMonths;
		this.shortMonths = shortMonths;
	}

	// Refreshes the day wheel to the length of the current month in the newly selected year
	@Override
	public void onItemSelected(int index) {
		int maxDay = 31;
		// Index plus startYear gives the calendar year, so index 10 with 1990 is 2000.
		int year = index + picker.startYear;
		if(this.longMonths.contains(String.valueOf(this.picker.monthWheel.getCurrentItem() + 1))) {
			this.picker.dayWheel.setAdapter(new NumericWheelAdapter(1, 31));
		} else if(this.shortMonths.contains(String.valueOf(this.picker.monthWheel.getCurrentItem() + 1))) {
			this.picker.dayWheel.setAdapter(new NumericWheelAdapter(1, 30));
			maxDay = 30;
		} else if((year % 4 != 0 || year % 100 == 0) && year % 400 != 0) {
			this.picker.dayWheel.setAdapter(new NumericWheelAdapter(1, 28));
			maxDay = 28;
		} else {
			this.picker.dayWheel.setAdapter(new NumericWheelAdapter(1, 29));
			maxDay = 29;
		}

		// Moves the day back into range, so item 28 (day 29) becomes item 27 when February has 28
		// days.
		if(this.picker.dayWheel.getCurrentItem() > maxDay - 1) {
			this.picker.dayWheel.setCurrentItem(maxDay - 1);
		}

	}
}
