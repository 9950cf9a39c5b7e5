/*
 * Group click handler for PersonalAchievementActivity's expandable list. Returning true marks
 * every group click as handled, so ExpandableListView skips its default expand and collapse
 * toggling.
 */
package com.dj.activity;

import android.view.View;
import android.widget.ExpandableListView;

class PersonalAchievementGroupClickListener implements ExpandableListView.OnGroupClickListener {
    final PersonalAchievementActivity activity;

    PersonalAchievementGroupClickListener(PersonalAchievementActivity personalAchievementActivity) {
        this.activity = personalAchievementActivity;
    }

    @Override
    public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition,
                                long id) {
        return true;
    }
}
