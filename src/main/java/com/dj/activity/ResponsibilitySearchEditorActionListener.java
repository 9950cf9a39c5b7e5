/*
 * Editor-action handler for ResponsibilitySearchActivity's search input that only decides whether
 * an action is consumed. It starts no search itself, and returning true tells TextView the action
 * was handled.
 */
package com.dj.activity;

import android.view.KeyEvent;
import android.widget.TextView;

class ResponsibilitySearchEditorActionListener implements TextView.OnEditorActionListener {
    final ResponsibilitySearchActivity activity;

    ResponsibilitySearchEditorActionListener(ResponsibilitySearchActivity responsibilitySearchActivity) {
        this.activity = responsibilitySearchActivity;
    }

    @Override
    public boolean onEditorAction(TextView view, int i, KeyEvent event) {
        // Consumes only Enter key events. event is null for soft keyboard actions.
        return event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER ? true : false;
    }
}
