/*
 * Handles the 继续共享 (continue sharing) button of the notice shown by SharedLocationPermission. It
 * turns the notice off, opens SharedLocationActivity from the owner's MainActivity, and closes
 * loadingView.
 */
package com.dj.activity;

import android.content.Intent;
import android.view.View;

import com.dj.prefs.AppSettings;

class ContinueShareClickListener implements View.OnClickListener
{
    final SharedLocationPermission owner;

    ContinueShareClickListener(SharedLocationPermission owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        // With the flag cleared, SharedLocationPermission skips the notice and starts the activity
        // directly next time.
        AppSettings.setShowShareLocationTips(Boolean.valueOf(false));
        Intent intent = new Intent();
        intent.setClass(this.owner.activity, SharedLocationActivity.class);
        this.owner.activity.startActivity(intent);
        this.owner.activity.loadingView.dismiss();
    }
}
