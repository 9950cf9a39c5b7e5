/*
 * Skips the start screen's countdown: opens MainActivity, finishes this activity and removes the
 * pending countdownTask from the handler.
 */
package com.dj.activity;

import android.content.Intent;
import android.view.View;

class StartActivityClickListener implements View.OnClickListener {
    final StartActivity activity;
    
    StartActivityClickListener(final StartActivity startactivity) {
        super();
        activity = startactivity;
    }
    
    public void onClick(final View view) {
        final Intent intent = new Intent(activity, MainActivity.class);
        activity.startActivity(intent);
        activity.finish();
        // Without this removal, the queued countdown would start MainActivity a second time.
        activity.handler.removeCallbacks(activity.countdownTask);
    }
}
