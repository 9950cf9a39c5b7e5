/*
 * Touch listener that stops the detail screen's scrollView from intercepting touches while a
 * gesture is in progress on the attached view.
 */
package com.dj.activity;

import android.view.MotionEvent;
import android.view.View;

class ScrollDisallowTouchListener implements View.OnTouchListener {
    final TaskDetailActivity activity;
    ScrollDisallowTouchListener(TaskDetailActivity activity){
        this.activity =activity;
    }
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Any action other than up, including down and move, keeps the scrollView from stealing
        // the gesture. Lifting the finger lets it intercept again.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            activity.scrollView.requestDisallowInterceptTouchEvent(false);
        } else {
            activity.scrollView.requestDisallowInterceptTouchEvent(true);
        }
        // Returning false leaves the event to the view's own handling.
        return false;
    }
}
