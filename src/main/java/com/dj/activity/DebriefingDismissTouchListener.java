/*
 * Closes the region popup on any touch of the view it is attached to, if the popup exists and is
 * showing.
 */
package com.dj.activity;

import android.view.MotionEvent;
import android.view.View;

class DebriefingDismissTouchListener implements View.OnTouchListener {

    final DebriefingActivity activity;

    DebriefingDismissTouchListener(DebriefingActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (null != activity.regionPopup) {
            if (activity.regionPopup.isShowing()) {
                activity.regionPopup.dismiss();
            }
        }
        // Returns false so the touch still reaches the view's own handling.
        return false;
    }
}
