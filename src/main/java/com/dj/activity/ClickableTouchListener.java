/*
 * Decides whether a touch on a task picture counts as a click, and coordinates scrolling with the
 * enclosing scrollView. The down position is stored on the activity and compared on release. The
 * listener returns false so the image still receives the event and can fire its click.
 */
package com.dj.activity;

import android.view.MotionEvent;
import android.view.View;

class ClickableTouchListener implements View.OnTouchListener {
    final TaskPictureAdapter gallery;
    final PhotoItemHolder holder;

    ClickableTouchListener(TaskPictureAdapter taskPictureAdapter, PhotoItemHolder photoItemHolder) {
        gallery = taskPictureAdapter;
        holder = photoItemHolder;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionevent) {
        int x = (int) motionevent.getX();
        int y = (int) motionevent.getY();
        holder.image.setClickable(true);
        // On release, deltaX is measured from the stored ACTION_DOWN x. Moving from x=100 to x=105
        // keeps the click; moving to x=108 gives deltaX 8 and cancels it.
        if (motionevent.getAction() == MotionEvent.ACTION_UP) {
            int deltaY = y - gallery.activity.touchDownY;
            int deltaX = x - gallery.activity.touchDownX;
            // only a small horizontal move still counts as a click
            if (deltaX <= -8 || deltaX >= 8)
                holder.image.setClickable(false);
            else
                holder.image.setClickable(true);

            // While the gesture runs, scrollView may not intercept it; on release it may again.
            gallery.activity.scrollView.requestDisallowInterceptTouchEvent(false);
        } else {
            gallery.activity.scrollView.requestDisallowInterceptTouchEvent(true);
        }
        if (motionevent.getAction() == MotionEvent.ACTION_DOWN) {
            gallery.activity.touchDownX = x;
            gallery.activity.touchDownY = y;
        }
        return false;
    }
}
