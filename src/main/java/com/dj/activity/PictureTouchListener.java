/*
 * Mirrors ClickableTouchListener for the picture grid. It records the down position on the detail
 * activity and cancels the click when the release is 8 or more pixels away horizontally. While the
 * gesture is in progress, it asks scrollView not to intercept.
 */
package com.dj.activity;

import android.view.MotionEvent;
import android.view.View;

class PictureTouchListener implements View.OnTouchListener {
    final PictureGridAdapter adapter;
    final PictureViewHolder holder;

    PictureTouchListener(PictureGridAdapter pictureGridAdapter, PictureViewHolder pictureviewholder) {
        adapter = pictureGridAdapter;
        holder = pictureviewholder;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionevent) {
        int x = (int) motionevent.getX();
        int y = (int) motionevent.getY();
        holder.image.setClickable(true);
        if (motionevent.getAction() == MotionEvent.ACTION_UP) {
            // The activity field score holds the down y here; it is written on ACTION_DOWN below.
            int deltaY = y - adapter.activity.score;
            int deltaX = x - adapter.activity.touchDownX;
            // only a small horizontal move still counts as a click
            if (deltaX <= -8 || deltaX >= 8)
                holder.image.setClickable(false);
            else
                holder.image.setClickable(true);

            adapter.activity.scrollView.requestDisallowInterceptTouchEvent(false);
        } else {
            adapter.activity.scrollView.requestDisallowInterceptTouchEvent(true);
        }
        // The down position is stored after the branch above. The down event itself therefore
        // falls into the else branch and blocks interception from the start of the gesture.
        if (motionevent.getAction() == MotionEvent.ACTION_DOWN) {
            adapter.activity.touchDownX = x;
            adapter.activity.score = y;
        }
        return false;
    }
}
