/*
 * Consumes only hardware Enter key events (key code 66, KeyEvent.KEYCODE_ENTER) from the share
 * editor; IME actions that arrive with a null event are left unhandled.
 */
package com.dj.activity;

import android.view.KeyEvent;
import android.widget.TextView;

class ShareEnterKeyListener implements TextView.OnEditorActionListener {
    final MyShareActivity activity;

    ShareEnterKeyListener(MyShareActivity myShareActivity) {
        this.activity = myShareActivity;
    }

    public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        return keyEvent != null && keyEvent.getKeyCode() == 66;
    }
}
