/*
 * Toggles the filter popup for the first evaluation type: a popup that is showing is dismissed,
 * otherwise the popup is built from options. In both cases typeCode becomes "1", and
 * TaskItemClickListener forwards it to the detail screen.
 */
package com.dj.activity;

import android.view.View;

class FirstTypeClickListener implements View.OnClickListener {

    final TaskEvaluationActivity activity;
    final String options[];

    FirstTypeClickListener(TaskEvaluationActivity taskEvaluationActivity, String items[]) {
        activity = taskEvaluationActivity;
        options = items;
    }

    @Override
    public void onClick(View view) {
        if (activity.optionPopup != null) {
            if (activity.optionPopup.isShowing())
                activity.optionPopup.dismiss();
            else
                activity.showFilterPopup(options);
        } else {
            activity.showFilterPopup(options);
        }
        activity.typeCode = "1";
    }
}
