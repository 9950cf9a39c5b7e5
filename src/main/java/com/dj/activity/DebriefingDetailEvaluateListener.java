/*
 * Opens the evaluation screen for the current debriefing, passing on the id extra this screen was
 * started with.
 */
package com.dj.activity;

import android.content.Intent;

class DebriefingDetailEvaluateListener implements FifthActionCallback {

    final DebriefingDetailActivity activity;

    DebriefingDetailEvaluateListener(DebriefingDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAction() {
        Intent intent = new Intent(activity, DebriefingEvaluationActivity.class);
        // The id is copied only when present, so the evaluation screen may start without one.
        if (activity.getIntent().getStringExtra("id") != null) {
            intent.putExtra("id", activity.getIntent().getStringExtra("id"));
        }
        activity.startActivity(intent);
    }
}
