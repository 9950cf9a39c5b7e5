/*
 * After each edit of the appeal reason, passes the reason field to the shared edit-text helper,
 * enables submit only for non-empty text and shows how many of 70 characters remain.
 */
package com.dj.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.dj.utils.EditTextUtils;

class AppealTextWatcher implements TextWatcher {
    final AppealActivity activity;

    AppealTextWatcher(AppealActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable s) {
        EditTextUtils.afterTextChanged(activity.reasonEdit);

        activity.submitButton.setEnabled((s.toString().length() > 0));
        String right;
        // Counts down from 70, so 12 characters give "58字" and more than 70 gives a negative
        // number.
        int remain = 70 - activity.reasonEdit.getText().toString().length();
        right = remain + "字";
        activity.remainView.setText(right);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }
}
