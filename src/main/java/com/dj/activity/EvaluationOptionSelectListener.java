/*
 * Applies the choice made in the evaluation filter popup. The selected index sets evaluationScope,
 * relabels whichever state radio is active, reloads the tasks with a matching filter, and then
 * closes the popup. options holds the popup's labels and is read by index.
 */
package com.dj.activity;

import com.dj.R;
import com.dj.views.OnItemSelectedListener;

import java.util.List;

class EvaluationOptionSelectListener implements OnItemSelectedListener {
    final TaskEvaluationActivity activity;
    final List options;

    EvaluationOptionSelectListener(TaskEvaluationActivity taskEvaluationActivity, List list) {
        activity = taskEvaluationActivity;
        options = list;
    }

    @Override
    public void onItemSelected(int i) {
        activity.adapterAttached = false;
        // Index 0 maps to scope "whole" with no filter and restores the radio's default label.
        // Index 1 maps to "own" with selfEvaluate. Any other index maps to "other" with
        // DisSelfEvaluate, so options needs at least three entries for that path.
        if (i == 0) {
            activity.evaluationScope = "whole";
            if ("wait".equals(activity.evaluationState))
                activity.waitRadio.setText(activity.getString(R.string.to_be_evaluated));
            else
                activity.alreadyRadio.setText(activity.getString(R.string.already_evaluated));
            activity.reloadTasks(true, null);
        } else if (i == 1) {
            activity.evaluationScope = "own";
            if ("wait".equals(activity.evaluationState))
                activity.waitRadio.setText((CharSequence) options.get(1));
            else
                activity.alreadyRadio.setText((CharSequence) options.get(1));
            activity.reloadTasks(true, "selfEvaluate");
        } else {
            activity.evaluationScope = "other";
            if ("wait".equals(activity.evaluationState))
                activity.waitRadio.setText((CharSequence) options.get(2));
            else
                activity.alreadyRadio.setText((CharSequence) options.get(2));
            activity.reloadTasks(true, "DisSelfEvaluate");
        }
        activity.optionPopup.dismiss();
    }
}
