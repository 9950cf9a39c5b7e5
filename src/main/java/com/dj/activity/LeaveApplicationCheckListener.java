/*
 * Reflects a checkable control on the leave application screen in its result text. It sets the
 * pass string when checked and the not-pass string when unchecked, on every change.
 */
package com.dj.activity;

import android.widget.CompoundButton;

import com.dj.R;

class LeaveApplicationCheckListener implements CompoundButton.OnCheckedChangeListener{
    final LeaveApplicationActivity activity;

    LeaveApplicationCheckListener(LeaveApplicationActivity activity){
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if(isChecked){
            activity.resultView.setText(activity.getString(R.string.common_text_pass));
        }else{
            activity.resultView.setText(activity.getString(R.string.common_text_unpass));
        }
    }
}
