package com.dj.activity;

import android.view.View;

/**
 * Highlights uploadRadio and closes the year popup. This click never opens the popup.
 */
class PerformanceManualFirstClickListener implements View.OnClickListener {

    final PerformanceManualActivity activity;

    PerformanceManualFirstClickListener(PerformanceManualActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.uploadRadio.setTextColor(activity.getResources().getColor(2131558441));
        activity.downloadRadio.setTextColor(activity.getResources().getColor(2131558460));
        if (activity.namePopup != null) {
            activity.namePopup.dismiss();
        }
    }
}
