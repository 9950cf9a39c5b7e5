/*
 * Mirrors a checkable control's state into the appeal screen's result text. Checked shows the pass
 * string and unchecked shows the not-pass string, and the text is replaced on every toggle.
 */
package com.dj.activity;

import android.widget.CompoundButton;

import com.dj.R;

class AppealApplicationCheckListener implements CompoundButton.OnCheckedChangeListener{
    final AppealApplicationActivity activity;
    AppealApplicationCheckListener(AppealApplicationActivity activity){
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
