package com.dj.activity;

import android.view.MotionEvent;
import android.view.View;

/**
 * Touch listener for picture grids.
 */
class PictureTouchListener2 implements View.OnTouchListener {

    final PictureGridAdapter2 adapter;
    final PictureViewHolder2 holder;

    PictureTouchListener2(final PictureGridAdapter2 adapter, final PictureViewHolder2 holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    // The parent may intercept the touch only on release; a horizontal move of
    // 8 pixels or more since the press cancels the click.
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        int x = (int) event.getX();
        int y = (int) event.getY();

        // Reset at every event, so a drag that cancelled the last click does not block the next
        // tap.
        holder.image.setClickable(true);
        if (event.getAction() == MotionEvent.ACTION_UP) {
            final int diffY = y - adapter.activity.mSavedY;
            // mSavedIndex holds the x position of the last press. Example: press at x=100 and
            // release at 107 keeps the click; a release at 108 cancels it.
            final int diffX = x - adapter.activity.mSavedIndex;
            if ((diffX > -8 && diffX < 8)) {
                holder.image.setClickable(true);
            } else {
                holder.image.setClickable(false);
            }
            adapter.activity.scrollContent.requestDisallowInterceptTouchEvent(false);
        } else {
            // While the finger is down, scrollContent is asked not to take over the gesture.
            adapter.activity.scrollContent.requestDisallowInterceptTouchEvent(true);
        }
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // Only a press records the start point that later releases are measured against.
            adapter.activity.mSavedIndex = x;
            adapter.activity.mSavedY = y;
        }
        return false; // Not consuming the event lets the click be triggered.
    }

}
