/*
 * Forwards a tap on the CommandPopup's second area to its secondCallback and ignores taps while
 * none is set.
 */
package com.dj.views;

import android.view.View;

class SecondActionClickListener implements View.OnClickListener {
    final CommandPopup popup;

    SecondActionClickListener(CommandPopup popup) {
        this.popup = popup;
    }

    @Override
    public void onClick(View v) {
        if (popup.secondCallback != null) {
            popup.secondCallback.onClick();
        }
    }
}
