/*
 * Consumes Enter key events from the search field and lets every other editor action through.
 */
package com.dj.activity;

import android.view.KeyEvent;
import android.widget.TextView;

class SurroundingTissueSearchEditorActionListener implements TextView.OnEditorActionListener {
    final SurroundingTissueSearchActivity activity;
    
    SurroundingTissueSearchEditorActionListener(final SurroundingTissueSearchActivity surroundingtissuesearchactivity) {
        super();
        activity = surroundingtissuesearchactivity;
    }
    
    /**
     * 66 is KeyEvent.KEYCODE_ENTER. Returning true only for it marks that key as handled; other
     * actions return false for default handling.
     */
    public boolean onEditorAction(final TextView textView, final int actionId, final KeyEvent keyEvent) {
        // IME actions deliver no key event
        return keyEvent != null && keyEvent.getKeyCode() == 66;
    }
}
