/*
 * On any touch, closes the name popup if it is showing. It then returns false, so the touch is not
 * consumed and the view goes on handling it.
 */
package com.dj.activity;

import android.view.MotionEvent;
import android.view.View;

class PerformanceManualTouchListener implements View.OnTouchListener {

    final PerformanceManualActivity activity;

    PerformanceManualTouchListener(PerformanceManualActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (activity.namePopup != null && activity.namePopup.isShowing()) {
            activity.namePopup.dismiss();
        }
        return false;
    }
}
