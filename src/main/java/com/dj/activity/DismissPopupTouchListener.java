/*
 * Closes the task evaluation screen's filter popup on any touch of the view this listener is
 * attached to. It returns false so the touch still proceeds normally.
 */
package com.dj.activity;

import android.view.MotionEvent;
import android.view.View;

class DismissPopupTouchListener implements View.OnTouchListener {
    final TaskEvaluationActivity activity;

    DismissPopupTouchListener(TaskEvaluationActivity taskEvaluationActivity) {
        activity = taskEvaluationActivity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionevent) {
        if (activity.optionPopup != null && activity.optionPopup.isShowing())
            activity.optionPopup.dismiss();
        return false;
    }
}
