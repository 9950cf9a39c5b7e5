/*
 * Hands the context and key unchanged to OptionPickerView and adds no behaviour.
 */
package com.dj.views.pickerview;

import android.content.Context;

/**
 * OptionPickerView under another name.
 */
public class PickerPopup extends OptionPickerView {

    public PickerPopup(Context context, String key) {
        super(context, key);
    }
}
