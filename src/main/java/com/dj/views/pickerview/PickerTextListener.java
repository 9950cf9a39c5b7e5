package com.dj.views.pickerview;

/**
 * Receives the option text chosen in an OptionPickerView when its submit button is pressed.
 */
public interface PickerTextListener {
    void onPicked(String text);
}
