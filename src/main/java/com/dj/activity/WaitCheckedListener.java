/*
 * Counterpart of AlreadyCheckedListener for the "to be evaluated" radio. Checking it unchecks the
 * other radio, sets evaluationState to "wait" (which SubmitSwitchListener maps to the disEvaluate
 * request) and clears adapterAttached. Unchecking restores the radio's default label.
 */
package com.dj.activity;

import android.widget.CompoundButton;

import com.dj.R;

class WaitCheckedListener implements android.widget.CompoundButton.OnCheckedChangeListener {
    final TaskEvaluationActivity activity;

    WaitCheckedListener(TaskEvaluationActivity taskEvaluationActivity) {
        activity = taskEvaluationActivity;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundbutton, boolean isChecked) {
        if (isChecked) {
            activity.alreadyRadio.setChecked(false);
            activity.evaluationState = "wait";
            activity.adapterAttached = false;
        } else {
            activity.waitRadio.setText(activity.getString(R.string.to_be_evaluated));
        }
        activity.setRadioIcon(activity.waitRadio, isChecked);
    }
}
