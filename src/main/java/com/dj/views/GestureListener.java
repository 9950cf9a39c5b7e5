/*
 * Turns gestures on a HorizontalListView into list behaviour: down and fling go back to the list,
 * scroll moves its nextX offset and asks for layout, and taps and long presses are matched to a
 * visible child to fire its listeners. A child's list position is leftViewIndex + 1 plus its index
 * among the children.
 */
package com.dj.views;

import android.graphics.Rect;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

class GestureListener extends GestureDetector.SimpleOnGestureListener {
    final HorizontalListView listView;

    GestureListener(HorizontalListView listView) {
        this.listView = listView;
    }

    /**
     * Compares the event's raw screen coordinates with the child's on-screen rectangle, so both
     * sides are in screen space.
     */
    private boolean isTouchInChild(MotionEvent e, View child) {
        // Check if the touch is inside the child
        Rect childRect = new Rect();
        int[] lstLocation = new int[2];
        child.getLocationOnScreen(lstLocation);
        int left = lstLocation[0];
        int right = left + child.getWidth();
        int top = lstLocation[1];
        int down = top + child.getHeight();
        childRect.set(left, top, right, down);

        return childRect.contains((int) e.getRawX(), (int) e.getRawY());
    }

    @Override
    public boolean onDown(MotionEvent e) {
        return listView.onDown(e);
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        return listView.onFling(e1, e2, velocityX, velocityY);
    }

    @Override
    public void onLongPress(MotionEvent e) {
        int i = 0;
        while (i < listView.getChildCount()) {
            View child = listView.getChildAt(i);

            // check if touch is inside the current child
            if (isTouchInChild(e, child)) {
                if (listView.onItemLongClickListener != null) {
                    // For example, leftViewIndex 4 and the third child (i = 2) give position 7 and
                    // the item id at 7.
                    listView.onItemLongClickListener.onItemLongClick(listView, child, listView.leftViewIndex + 1 + i, listView.adapter
                            .getItemId(i + (listView.leftViewIndex + 1)));
                }
                // Only the first child containing the touch is reported.
                break;
            }
            ++i;
        }
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        // adjust the list according to finger movements
        synchronized (listView) {
            // The update runs under the list's monitor, the same one ListDataObserver holds while
            // setting dataChanged; a finger moving left gives positive distanceX and raises nextX
            // by that many pixels.
            listView.nextX += (int) distanceX;
        }

        // redraw the list
        listView.requestLayout();

        return true;
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        int i = 0;
        // find if an item was clicked
        while (i < listView.getChildCount()) {
            View child = listView.getChildAt(i);

            // check if clicked
            if (isTouchInChild(e, child)) {
                // Both listeners get the same position and id, and the click listener runs first.
                if (listView.onItemClickListener != null) {
                    listView.onItemClickListener.onItemClick(listView, child, listView.leftViewIndex + 1 + i, listView.adapter.getItemId(
                            listView.leftViewIndex + 1 + i));
                }
                if (listView.onItemSelectedListener != null) {
                    listView.onItemSelectedListener.onItemSelected(listView, child, listView.leftViewIndex + 1 + i, listView.adapter
                            .getItemId(listView.leftViewIndex + 1 + i));
                }
                break;
            }
            ++i;
        }
        // Returns true even when no child was hit.
        return true;
    }
}
