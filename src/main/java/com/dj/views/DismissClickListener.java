package com.dj.views;

import android.view.View;

/**
 * Closes whichever dialog the manager holds when clicked.
 */
class DismissClickListener implements View.OnClickListener {
    final DialogManager manager;

    DismissClickListener(DialogManager manager) {
        this.manager = manager;
    }

    @Override
    public void onClick(View v) {
        manager.dismiss();
    }
}
