package com.dj.views.pickerview;

/**
 * PickerTextListener with its method under another name, for PickerPopup.
 */
public interface TextPickListener extends PickerTextListener {
    void onTextPicked(String text);

    @Override
    default void onPicked(String text) {
        onTextPicked(text);
    }
}
