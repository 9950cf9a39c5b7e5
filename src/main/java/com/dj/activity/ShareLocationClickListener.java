/*
 * Takes the same steps as ContinueShareClickListener but is bound to MainActivity directly: it
 * turns the share-location notice off, opens SharedLocationActivity and closes loadingView.
 */
package com.dj.activity;

import android.content.Intent;
import android.view.View;

import com.dj.prefs.AppSettings;

class ShareLocationClickListener implements View.OnClickListener
{
    final MainActivity activity;

    ShareLocationClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        AppSettings.setShowShareLocationTips(Boolean.valueOf(false));
        Intent intent = new Intent();
        intent.setClass(this.activity, SharedLocationActivity.class);
        this.activity.startActivity(intent);
        this.activity.loadingView.dismiss();
    }
}
