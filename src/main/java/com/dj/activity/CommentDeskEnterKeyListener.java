package com.dj.activity;

import android.view.KeyEvent;
import android.widget.TextView;

class CommentDeskEnterKeyListener implements TextView.OnEditorActionListener {
    final CommentDeskActivity activity;

    CommentDeskEnterKeyListener(CommentDeskActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Returns true, which marks the editor action as handled, only when the key that triggered
        // it is Enter; keyboard actions (send) come without a key event.
        return event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER;
    }
}
