/*
 * Decides whether a touch on a leave photo cell counts as a tap. It compares the horizontal
 * release position with the down position. The down position is kept in the activity's downX and
 * downY, so all cells share it.
 */
package com.dj.activity;

import android.view.MotionEvent;
import android.view.View;

class LeavePhotoTouchListener implements View.OnTouchListener{

    final LeavePhotoAdapter adapter;
    final LeavePhotoViewHolder holder;

    LeavePhotoTouchListener(LeavePhotoAdapter adapter,LeavePhotoViewHolder holder){
        this.adapter = adapter;
        this.holder = holder;
    }

    // a touch that moves more than a few pixels sideways does not count as a click
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        int y=(int)event.getY();
        int x=(int)event.getX();
        holder.photo.setClickable(true);
        if (event.getAction() == MotionEvent.ACTION_UP) {
            int mShortPressHeight = y - adapter.activity.downY;
            int mShortPressWidth = x - adapter.activity.downX;
            // Bounds are exclusive. With a down at x=40, an up at x=47 keeps the click and an up
            // at x=48 cancels it.
            if (mShortPressWidth > -8 && mShortPressWidth < 8) {
                holder.photo.setClickable(true);
            }else{
                holder.photo.setClickable(false);
            }
        }
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            adapter.activity.downX=x;
            adapter.activity.downY=y;
        }
        // Unconsumed, so the view's click listener still fires whenever the flag left it
        // clickable.
        return false;
    }
}
