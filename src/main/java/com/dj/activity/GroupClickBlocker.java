/*
 * Consumes every group header click on the work calendar's ExpandableListView, so tapping a header
 * never expands or collapses that group.
 */
package com.dj.activity;

import android.view.View;
import android.widget.ExpandableListView;

class GroupClickBlocker implements ExpandableListView.OnGroupClickListener {// block group clicking event.

    final WorkCalendarActivity activity;

    GroupClickBlocker(final WorkCalendarActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
        return true;
    }
}
