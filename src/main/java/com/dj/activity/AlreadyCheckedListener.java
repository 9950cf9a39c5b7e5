/*
 * Handles the "already evaluated" radio on the task evaluation screen. Checking it unchecks the
 * wait radio, sets evaluationState to "already" and clears adapterAttached. Unchecking restores
 * the radio's default label, which the filter popup may have replaced.
 */
package com.dj.activity;

import android.widget.CompoundButton;

import com.dj.R;

class AlreadyCheckedListener implements CompoundButton.OnCheckedChangeListener {
    final TaskEvaluationActivity activity;

    AlreadyCheckedListener(TaskEvaluationActivity taskEvaluationActivity) {
        activity = taskEvaluationActivity;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundbutton, boolean isChecked) {
        if (isChecked) {
            activity.waitRadio.setChecked(false);
            activity.evaluationState = "already";
            activity.adapterAttached = false;
        } else {
            activity.alreadyRadio.setText(activity.getString(R.string.already_evaluated));
        }
        activity.setRadioIcon(activity.alreadyRadio, isChecked);
    }
}
