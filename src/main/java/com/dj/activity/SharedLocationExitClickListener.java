/*
 * On click, stops location updates, reports status "0", finishes the activity and dismisses
 * loadingView.
 */
package com.dj.activity;

import android.view.View;

class SharedLocationExitClickListener implements View.OnClickListener {
    final SharedLocationActivity activity;

    SharedLocationExitClickListener(final SharedLocationActivity sharedlocationactivity) {
        super();
        activity = sharedlocationactivity;
    }

    public void onClick(View view) {
        // Stopped before the "0" report, since each received fix reports "1".
        activity.locationClient.stop();
        this.activity.reportLocation("0");
        this.activity.finish();
        this.activity.loadingView.dismiss();
    }
}
