/*
 * Tells taps apart from sideways drags on leave application photo cells. It also stops the
 * enclosing scroll view from taking the gesture while a finger is down. The down position is
 * stored on the activity, so all cells share one pair of coordinates.
 */
package com.dj.activity;

import android.view.MotionEvent;
import android.view.View;

class LeaveApplicationPhotoTouchListener implements View.OnTouchListener{

    final LeaveApplicationPhotoAdapter adapter;
    final LeaveApplicationPhotoViewHolder holder;
    LeaveApplicationPhotoTouchListener(LeaveApplicationPhotoAdapter adapter,LeaveApplicationPhotoViewHolder holder){
        this.adapter = adapter;
        this.holder = holder;
    }

    // a touch that moves more than a few pixels sideways does not count as a click;
    // the scroll view may intercept again only once the finger is lifted
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        int y = (int) event.getY();
        int x = (int) event.getX();
        // Reset on every event, so a cell refused on its last release becomes clickable again for
        // the next gesture.
        holder.photo.setClickable(true);
        if (event.getAction() == MotionEvent.ACTION_UP) {
            int mShortPressHeight = y - adapter.activity.picHeight;
            int mShortPressWidth = x - adapter.activity.picWidth;
            // Bounds are exclusive. With a down at x=100, an up at x=107 gives 7 and the click
            // stays. An up at x=108 gives 8 and cancels it.
            if (mShortPressWidth > -8 && mShortPressWidth < 8) {
                holder.photo.setClickable(true);
            } else {
                holder.photo.setClickable(false);
            }
            adapter.activity.scrollView.requestDisallowInterceptTouchEvent(false);
        } else {
            adapter.activity.scrollView.requestDisallowInterceptTouchEvent(true);
        }
        // Checked after the release branch. A down event never enters that branch, so it always
        // stores fresh coordinates.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            adapter.activity.picWidth = x;
            adapter.activity.picHeight = y;
        }
        // Returning false leaves the event unconsumed, so the view's own click handling still runs
        // using the clickable flag set above.
        return false;
    }
}
