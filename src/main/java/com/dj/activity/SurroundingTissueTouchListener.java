/*
 * Tracks vertical swipes on its view to hide or show the organization list. Move events record the
 * direction in pendingCount, and the up event acts only after more than 10 pixels of travel.
 */
package com.dj.activity;

import android.view.MotionEvent;
import android.view.View;

import com.dj.R;

class SurroundingTissueTouchListener implements View.OnTouchListener {
    final SurroundingTissueActivity activity;

    SurroundingTissueTouchListener(final SurroundingTissueActivity surroundingtissueactivity) {
        super();
        activity = surroundingtissueactivity;
    }

    public boolean onTouch(View view, MotionEvent event) {
        int curY = (int) event.getY();
        switch (event.getAction()) {
            case 0: {
                // ACTION_DOWN: remembers where the touch started.
                activity.touchStartY = (int) event.getY();
                break;
            }
            // ACTION_UP: a swipe down (pendingCount 1) hides a visible list, and a swipe up
            // (pendingCount 0) shows a hidden, non-empty list. For example, with a down at 200 and
            // an up at 260, 60 > 10 and pendingCount is 1, so the list hides.
            case 1: {
                if (Math.abs(curY - activity.touchStartY) > 10) {
                    activity.searching = true;
                    if (activity.pendingCount == 1) {
                        if (activity.listVisible) {
                            activity.orgListView.setVisibility(View.GONE);
                            activity.toggleIcon.setImageResource(R.drawable.map_icon_open);
                            activity.listVisible = false;
                        }
                    } else if (activity.pendingCount == 0) {
                        if ((!activity.listVisible) && (activity.orgList.size() != 0)) {
                            activity.orgListView.setVisibility(View.VISIBLE);
                            activity.toggleIcon.setImageResource(R.drawable.map_icon_close);
                            activity.listVisible = true;
                        }
                    }
                } else {
                    activity.searching = false;
                }
                break;
            }
            // ACTION_MOVE: y grows downward, so a finger below its start sets 1 and above it sets
            // 0; an unchanged y keeps the last value.
            case 2: {
                if (activity.touchStartY < curY) {
                    activity.pendingCount = 1;
                } else if (activity.touchStartY > curY) {
                    activity.pendingCount = 0;
                }
                break;
            }
            default:
                break;
        }
        // Returning false leaves the event unconsumed, so the view's own handling still runs.
        return false;
    }
}
