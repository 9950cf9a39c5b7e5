package com.dj.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.dj.utils.StringUtils;

/**
 * Watches the leave reason input. The submit button is enabled only while the reason is non-empty,
 * and the title shows how many of 120 characters remain.
 */
class LeaveTextWatcher implements TextWatcher{

    final LeaveActivity activity;
    LeaveTextWatcher(LeaveActivity activity){
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        if (activity.reasonInput.getText().toString().length() > 0) {
            activity.submitButton.setEnabled(true);
        } else {
            activity.submitButton.setEnabled(false);
        }
        StringUtils.limitLength(activity.reasonInput);
        // Read after limitLength, so it reflects the text as that call leaves it. For example, 20
        // characters give "100字".
        String text = (120 - activity.reasonInput.getText().toString().length()) + "字";
        activity.titleView.setText(text);

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }
}
