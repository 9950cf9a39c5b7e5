/*
 * On click, turns off the share-location tips setting, opens SharedLocationActivity and dismisses
 * loadingView.
 */
package com.dj.activity;

import android.content.Intent;
import android.view.View;

import com.dj.prefs.AppSettings;

class SurroundingTissueOpenSharingClickListener implements View.OnClickListener {
    final SurroundingTissueActivity activity;

    SurroundingTissueOpenSharingClickListener(final SurroundingTissueActivity surroundingtissueactivity) {
        super();
        activity = surroundingtissueactivity;
    }

    public void onClick(View view) {
        // Each click writes false, even when the setting is already off.
        AppSettings.setShowShareLocationTips(false);
        Intent intent = new Intent();
        intent.setClass(this.activity, SharedLocationActivity.class);
        // This activity is not finished, so it stays in the back stack below the sharing screen.
        this.activity.startActivity(intent);
        this.activity.loadingView.dismiss();
    }
}
