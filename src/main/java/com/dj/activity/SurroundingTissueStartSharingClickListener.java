/*
 * On click, turns off the share-location tips setting, opens SharedLocationActivity and dismisses
 * loadingView. This activity is not finished, so it remains below the sharing screen.
 */
package com.dj.activity;

import android.content.Intent;
import android.view.View;

import com.dj.prefs.AppSettings;

class SurroundingTissueStartSharingClickListener implements View.OnClickListener {
    final SurroundingTissueActivity activity;

    SurroundingTissueStartSharingClickListener(final SurroundingTissueActivity surroundingtissueactivity) {
        super();
        activity = surroundingtissueactivity;
    }

    public void onClick(View view) {
        // Each click writes false, even when the setting is already off.
        AppSettings.setShowShareLocationTips(false);
        Intent intent = new Intent();
        intent.setClass(this.activity, SharedLocationActivity.class);
        this.activity.startActivity(intent);
        this.activity.loadingView.dismiss();
    }
}
