/*
 * Key listener for the session-expiry dialog that returns true for every key, consuming Back as
 * well, so only its buttons can close the dialog.
 */
package com.dj.net;

import android.content.DialogInterface;
import android.view.KeyEvent;

class BackKeyBlocker implements DialogInterface.OnKeyListener {
    final MessageDialogRunnable owner;

    BackKeyBlocker(MessageDialogRunnable owner) {
        this.owner = owner;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int arg1, KeyEvent event) {
        return true;
    }
}
