/*
 * Submits the typed comment on touch, at most once until the comment callback resets score to "0".
 */
package com.dj.activity;

import android.view.MotionEvent;
import android.view.View;

class DebriefingEvaluationTouchListener implements View.OnTouchListener {

    final DebriefingEvaluationActivity activity;

    DebriefingEvaluationTouchListener(DebriefingEvaluationActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (activity.score.equals("0")) {
            activity.submitComment(activity.commentInput.getText().toString());
        }
        // onTouch fires for each event of a gesture, so setting "1" stops repeat submissions;
        // returning false lets the view still handle the touch.
        activity.score = "1";
        return false;
    }
}
