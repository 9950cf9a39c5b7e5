/*
 * Passes the four fixed score strings, 0.5 to 2.0 in half-point steps, to OptionPickerView as its
 * options.
 */
package com.dj.views.pickerview;

import android.content.Context;

/**
 * OptionPickerView over the task scores.
 */
public class SingleOptionPickerView extends OptionPickerView {
    private static final String[] SCORES = {"0.5", "1.0", "1.5", "2.0"};

    public SingleOptionPickerView(Context context) {
        super(context, SCORES);
    }
}
