package com.dj.views;

import android.content.DialogInterface;
import android.view.KeyEvent;

/**
 * Swallows back and search, so the manager's dialogs, which are built not cancelable, stay on
 * screen until one of their buttons closes them.
 */
class DialogKeyListener implements DialogInterface.OnKeyListener {
    final DialogManager manager;

    DialogKeyListener(DialogManager manager) {
        this.manager = manager;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        return keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_SEARCH;
    }
}
