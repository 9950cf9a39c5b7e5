/*
 * Marks an editor action handled only when it comes with an Enter key event. Actions without a key
 * event, or with another key, are left unhandled.
 */
package com.dj.activity;

import android.view.KeyEvent;
import android.widget.TextView;

class CreateTaskEnterKeyListener implements TextView.OnEditorActionListener {
    final CreateTaskActivity activity;

    CreateTaskEnterKeyListener(CreateTaskActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        return event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER;
    }
}
