/*
 * Applies the detail screen's click-versus-drag check to the share screen's photo grid.
 * ACTION_DOWN stores the start x and y in the activity's photoHeight and photoSpacing fields. On
 * ACTION_UP, a horizontal move of 8 pixels or more makes the image non-clickable. Until the finger
 * lifts, the scroll view is told not to intercept, and returning false leaves the click to the
 * view itself.
 */
package com.dj.activity;

import android.view.MotionEvent;
import android.view.View;

class ShareImageTouchListener implements View.OnTouchListener {
    final ShareImageAdapter adapter;
    final ShareImageHolder holder;

    ShareImageTouchListener(ShareImageAdapter shareImageAdapter, ShareImageHolder shareImageHolder) {
        this.adapter = shareImageAdapter;
        this.holder = shareImageHolder;
    }

    public boolean onTouch(View view, MotionEvent motionEvent) {
        int x = (int) motionEvent.getX();
        int y = (int) motionEvent.getY();
        // Clickability is reset at the start of every event, so a click blocked in an earlier
        // gesture does not carry over.
        this.holder.image.setClickable(true);
        if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
            y -= this.adapter.activity.photoSpacing;
            // Only a touch that moved less than 8px horizontally counts as a click
            if (x - this.adapter.activity.photoHeight <= -8 || x - this.adapter.activity.photoHeight >= 8) {
                this.holder.image.setClickable(false);
            } else {
                this.holder.image.setClickable(true);
            }
            this.adapter.activity.scrollView.requestDisallowInterceptTouchEvent(false);
        } else {
            this.adapter.activity.scrollView.requestDisallowInterceptTouchEvent(true);
        }
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            this.adapter.activity.photoHeight = x;
            this.adapter.activity.photoSpacing = y;
        }
        return false;
    }
}
