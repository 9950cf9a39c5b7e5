/*
 * Dismisses the owning DropdownPopup on any touch; returning false leaves the event unconsumed, so
 * other handlers still receive it.
 */
package com.dj.views;

import android.view.MotionEvent;
import android.view.View;

class DismissTouchListener implements View.OnTouchListener {
    final DropdownPopup popup;

    DismissTouchListener(DropdownPopup popup) {
        this.popup = popup;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        popup.dismiss();
        return false;
    }
}
