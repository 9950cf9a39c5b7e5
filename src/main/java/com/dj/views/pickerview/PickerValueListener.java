package com.dj.views.pickerview;

/**
 * PickerTextListener under another name, for SingleOptionPickerView.
 */
public interface PickerValueListener extends PickerTextListener {
}
