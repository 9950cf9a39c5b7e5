/*
 * Forwards a tap on the CommandPopup's first area to its firstCallback and does nothing while none
 * is set.
 */
package com.dj.views;

import android.view.View;

class FirstActionClickListener implements View.OnClickListener {
    final CommandPopup popup;

    FirstActionClickListener(CommandPopup popup) {
        this.popup = popup;
    }

    @Override
    public void onClick(View v) {
        if (popup.firstCallback != null) {
            popup.firstCallback.onClick();
        }
    }
}
