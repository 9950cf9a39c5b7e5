/*
 * Closes the loadingView message shown when DeleteTaskClickListener refuses a deletion, reaching
 * the activity through that listener.
 */
package com.dj.activity;

import android.view.View;

class DismissAfterDeleteClickListener implements View.OnClickListener
{
    final DeleteTaskClickListener owner;

    DismissAfterDeleteClickListener(DeleteTaskClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        this.owner.activity.loadingView.dismiss();
    }
}
