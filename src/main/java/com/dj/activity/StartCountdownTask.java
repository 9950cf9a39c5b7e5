/*
 * Runs the start screen countdown once per second on the activity's handler, then opens
 * MainActivity and finishes.
 */
package com.dj.activity;

import android.content.Intent;

class StartCountdownTask implements Runnable {
    final StartActivity activity;
    
    StartCountdownTask(final StartActivity startactivity) {
        super();
        activity = startactivity;
    }
    
    @Override
    public void run() {
        // From tickCount 0, the runs show "2s" and then "1s". The third run, about two seconds
        // after the first, launches MainActivity.
        if (activity.tickCount < 2) {
            activity.countdownView.setText(2 - activity.tickCount + "s");
            activity.tickCount++;
            activity.handler.postDelayed(this, 1000L);
        }
        else {
            final Intent intent = new Intent(activity, MainActivity.class);
            activity.startActivity(intent);
            activity.finish();
            activity.handler.removeCallbacks(activity.countdownTask);
        }
    }
}
