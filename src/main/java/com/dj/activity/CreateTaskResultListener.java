/*
 * Turns the people picked in the expandable list into a comma-joined result for the calling
 * screen, then closes the screen.
 */
package com.dj.activity;

import android.app.Activity;
import android.content.Intent;

/**
 * 选择人员确定事件
 */
class CreateTaskResultListener implements FourthActionCallback {

    final CreateTaskExpandableListViewActivity activity;

    CreateTaskResultListener(CreateTaskExpandableListViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAction() {
        // With no groups loaded, nothing is returned and the screen only finishes, so the caller
        // keeps the default cancelled result.
        if (activity.groups.size() > 0) {
            activity.children = activity.positionAdapter.getSelectedChildren();
            // Joins with commas and no trailing comma: children with branch names A and B yield
            // "A,B". Values are appended to whatever the two fields already hold.
            for (int i = 0; i < activity.children.size(); i++) {
                if (i == (activity.children.size() - 1)) {
                    activity.selectedPositionId = activity.selectedPositionId
                            + activity.children.get(i).getBranchName();
                    activity.selectedPositionName = activity.selectedPositionName
                            + activity.children.get(i).getBranchId();
                } else {
                    activity.selectedPositionId = activity.selectedPositionId
                            + activity.children.get(i).getBranchName() + ",";
                    activity.selectedPositionName = activity.selectedPositionName
                            + activity.children.get(i).getBranchId() + ",";
                }
            }
            Intent intent = new Intent();
            // selectedPositionId carries the branch names and selectedPositionName the branch ids,
            // as built above.
            intent.putExtra("person_liable", activity.selectedPositionId);
            intent.putExtra("person_id", activity.selectedPositionName);
            activity.setResult(Activity.RESULT_OK, intent);
        }
        activity.finish();
    }
}
