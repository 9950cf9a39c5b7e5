/*
 * Decides whether a touch on a share detail photo should still produce a click, and keeps the
 * enclosing scroll view from taking over the gesture. ACTION_DOWN records the start point in the
 * activity's photoIndex and touchStartY fields. On ACTION_UP, the horizontal distance from that
 * start decides whether the image stays clickable.
 */
package com.dj.activity;

import android.view.MotionEvent;
import android.view.View;

class ShareDetailImageTouchListener implements View.OnTouchListener {
    final ShareDetailImageAdapter adapter;
    final ShareDetailImageHolder holder;

    ShareDetailImageTouchListener(ShareDetailImageAdapter shareDetailImageAdapter, ShareDetailImageHolder shareDetailImageHolder) {
        this.adapter = shareDetailImageAdapter;
        this.holder = shareDetailImageHolder;
    }

    public boolean onTouch(View view, MotionEvent motionEvent) {
        int x = (int) motionEvent.getX();
        int y = (int) motionEvent.getY();
        this.holder.image.setClickable(true);
        if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
            y -= this.adapter.activity.touchStartY;
            // Only a touch that moved less than 8px horizontally counts as a click
            if (x - this.adapter.activity.photoIndex <= -8 || x - this.adapter.activity.photoIndex >= 8) {
                this.holder.image.setClickable(false);
            } else {
                this.holder.image.setClickable(true);
            }
            this.adapter.activity.scrollView.requestDisallowInterceptTouchEvent(false);
        } else {
            // Every event except ACTION_UP, including ACTION_DOWN, stops the scroll view from
            // intercepting until the finger lifts.
            this.adapter.activity.scrollView.requestDisallowInterceptTouchEvent(true);
        }
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            this.adapter.activity.photoIndex = x;
            this.adapter.activity.touchStartY = y;
        }
        // Returning false lets the view's own click handling run, using the clickable state set
        // above.
        return false;
    }
}
