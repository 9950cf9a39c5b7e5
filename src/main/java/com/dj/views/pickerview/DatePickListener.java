package com.dj.views.pickerview;

import java.text.ParseException;
import java.util.Date;

/**
 * Receives the date chosen in a TimePickerView when its submit button is pressed.
 */
public interface DatePickListener {
    void onDatePicked(Date date) throws ParseException;
}
