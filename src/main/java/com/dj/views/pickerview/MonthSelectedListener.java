/*
 * Listens on the month wheel and rebuilds the day wheel so its range matches the chosen month,
 * using the long and short month lists, and the year wheel for February. It reads and changes
 * wheels owned by the shared TimePickerController, so it works only after setupWheels has assigned
 * them.
 */
package com.dj.views.pickerview;

import java.util.List;

class MonthSelectedListener implements OnItemSelectedListener {
    final TimePickerController picker;
    final List longMonths;
    final List shortMonths;

    MonthSelectedListener(TimePickerController picker, List longMonths, List shortMonths) {
        this.picker = picker;
        this.longMonths = longMonths;
        this.shortMonths = shortMonths;
    }

    // Refreshes the day wheel to the length of the newly selected month
    @Override
    public void onItemSelected(int index) {
        int maxDay = 31;
        // Index 0 is January. The lists hold month numbers as strings, so the lookup uses
        // String.valueOf.
        int month = index + 1;
        if(this.longMonths.contains(String.valueOf(month))) {
            this.picker.dayWheel.setAdapter(new NumericWheelAdapter(1, 31));
        } else if(this.shortMonths.contains(String.valueOf(month))) {
            this.picker.dayWheel.setAdapter(new NumericWheelAdapter(1, 30));
            maxDay = 30;
        } else if((this.picker.yearWheel.getCurrentItem() + this.picker.startYear) % 4 != 0 || (this.picker.yearWheel.getCurrentItem() + this.picker.startYear) % 100 == 0) {
            if((this.picker.yearWheel.getCurrentItem() + this.picker.startYear) % 400 != 0) {
                this.picker.dayWheel.setAdapter(new NumericWheelAdapter(1, 28));
                maxDay = 28;
            } else {
                this.picker.dayWheel.setAdapter(new NumericWheelAdapter(1, 29));
                maxDay = 29;
            }
        } else {
            this.picker.dayWheel.setAdapter(new NumericWheelAdapter(1, 29));
            maxDay = 29;
        }

        // Keeps the selection inside the new range, so day 31 (item 30) in February 2023 becomes
        // item 27, day 28.
        if(this.picker.dayWheel.getCurrentItem() > maxDay - 1) {
            this.picker.dayWheel.setCurrentItem(maxDay - 1);
        }

    }
}
