/*
 * Turns a vertical drag into opening or closing the fragment's organization list. A press stores
 * the start Y, and each move sets zoomLevel by direction. On release, a drag of more than 10
 * pixels sets clickLocked and hides or shows the list along with its arrow icon. A shorter drag
 * clears clickLocked.
 */
package com.dj.fragment;

import android.view.MotionEvent;
import android.view.View;

import com.dj.R;

class InfoTouchListener implements View.OnTouchListener {
	final InfoFragment fragment;

	InfoTouchListener(InfoFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public boolean onTouch(View arg0, MotionEvent arg1) {
		int nowY = (int) arg1.getY();
		switch ((arg1.getAction())) {
		case MotionEvent.ACTION_DOWN:
			fragment.touchStartY = (int) arg1.getY();
			break;
		case MotionEvent.ACTION_MOVE:
			// Dragging down (Y grows) gives 1, which closes the list on release. Dragging up gives
			// 0, which opens it, but only when there are organizations. Equal Y keeps the previous
			// value.
			if (fragment.touchStartY < nowY) {
				fragment.zoomLevel = 1;
			} else if (fragment.touchStartY > nowY) {
				fragment.zoomLevel = 0;
			}
			break;
		case MotionEvent.ACTION_UP:
			if (Math.abs(nowY - fragment.touchStartY) > 10) {
				fragment.clickLocked = true;
				if (fragment.zoomLevel == 1) {
					if (fragment.listExpanded) {
						fragment.listView.setVisibility(View.GONE);
						fragment.toggleArrow.setImageResource(R.drawable.map_icon_open);
						fragment.listExpanded = false;
					}
				} else if (fragment.zoomLevel == 0) {
					if (!fragment.listExpanded && fragment.organizations.size() != 0) {
						fragment.listView.setVisibility(View.VISIBLE);
						fragment.toggleArrow.setImageResource(R.drawable.map_icon_close);
						fragment.listExpanded = true;
					}
				}
			} else {
				fragment.clickLocked = false;
			}
			break;
		}
		// Returning false leaves the touch unconsumed.
		return false;
	}
}
