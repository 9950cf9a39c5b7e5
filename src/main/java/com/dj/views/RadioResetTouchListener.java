/*
 * On any touch of the dropdown content, unchecks all three radio buttons and dismisses the popup;
 * returning false leaves the touch unconsumed for other handlers.
 */
package com.dj.views;

import android.view.MotionEvent;
import android.view.View;
import android.widget.RadioButton;

class RadioResetTouchListener implements View.OnTouchListener {
    final DropdownPopup popup;
    final RadioButton rOwner, rCreate, rHandle;

    RadioResetTouchListener(DropdownPopup popup, RadioButton rOwner, RadioButton rCreate, RadioButton rHandle) {
        this.popup = popup;
        this.rOwner = rOwner;
        this.rCreate = rCreate;
        this.rHandle = rHandle;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // All three are cleared whichever one opened the popup.
        rOwner.setChecked(false);
        rCreate.setChecked(false);
        rHandle.setChecked(false);
        popup.dismiss();
        return false;
    }
}
