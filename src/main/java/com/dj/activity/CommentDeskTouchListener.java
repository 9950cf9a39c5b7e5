/*
 * Submits a comment on a touch only while parentId is "0", then sets it to "1". The several touch
 * events of one gesture therefore submit once until a submit reply resets it.
 */
package com.dj.activity;

import android.view.MotionEvent;
import android.view.View;

class CommentDeskTouchListener implements View.OnTouchListener {
    final CommentDeskActivity activity;

    CommentDeskTouchListener(CommentDeskActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (activity.parentId.equals("0")) {
            activity.submitComment();
        }
        activity.parentId = "1";
        return false;
    }
}
