/*
 * Submit handler of the evaluation popup. It copies the popup text into draftContent, then submits
 * it with a null like flag.
 */
package com.dj.activity;

import android.view.View;

class TaskEvaluationClickListener implements View.OnClickListener {
    final TaskDetailActivity activity;
    TaskEvaluationClickListener(TaskDetailActivity activity){
        this.activity =activity;
    }
    @Override
    public void onClick(View view) {
        // A non-empty draftContent makes ClickLikeEvaluationListener take the comment branch.
        activity.draftContent = activity.evaluatePopup.getContent();
        activity.submitEvaluate(null,activity.draftContent);
    }
}
