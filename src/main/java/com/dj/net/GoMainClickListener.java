/*
 * Click handler for the dialog's resume button: it dismisses the dialog held by the owning
 * request, clears BaseActivity.debugMode so a later expiry can show a dialog again, and opens
 * MainActivity.
 */
package com.dj.net;

import android.content.Intent;
import android.view.View;

import com.dj.activity.BaseActivity;
import com.dj.activity.MainActivity;

class GoMainClickListener implements View.OnClickListener {
    final MessageDialogRunnable owner;

    GoMainClickListener(MessageDialogRunnable owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.request.dialog.dismiss();
        BaseActivity.debugMode = false;

        Intent i = new Intent(BaseActivity.instance, MainActivity.class);

        BaseActivity.instance.startActivity(i);
    }
}
