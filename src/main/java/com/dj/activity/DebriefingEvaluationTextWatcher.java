/*
 * Enables the comment submit button only when the input holds at least one non-whitespace
 * character, checked after each edit.
 */
package com.dj.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.dj.utils.StringUtils;

class DebriefingEvaluationTextWatcher implements TextWatcher {

    final DebriefingEvaluationActivity activity;

    DebriefingEvaluationTextWatcher(DebriefingEvaluationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        int blankCharCount = 0; // 空白字符数
        char[] chars = s.toString().toCharArray();
        // Counts whitespace characters so an input made only of them can be told apart from real
        // text.
        for (int i = 0; i < chars.length; i++) {
            if (Character.isWhitespace(chars[i])) {
                blankCharCount++;
            }
        }
        // Example: two spaces give a count of 2 equal to the length, so the button is disabled; a
        // space then a letter give 1 of 2, so it is enabled.
        if (s.toString().isEmpty() || blankCharCount == chars.length) {
            activity.submitButton.setEnabled(false);
        } else {
            activity.submitButton.setEnabled(true);
        }
        StringUtils.limitLength(activity.commentInput);
    }
}
