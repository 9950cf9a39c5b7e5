/*
 * Implements NinthActionCallback so that onAction opens ResponsibilitySearchActivity from
 * PerformanceManualActivity, with no extras and no result requested.
 */
package com.dj.activity;

import android.content.Intent;

class PerformanceManualAddClickListener implements NinthActionCallback {

    final PerformanceManualActivity activity;

    PerformanceManualAddClickListener(PerformanceManualActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAction() {
        Intent intent = new Intent(activity, ResponsibilitySearchActivity.class);
        activity.startActivity(intent);
    }
}
