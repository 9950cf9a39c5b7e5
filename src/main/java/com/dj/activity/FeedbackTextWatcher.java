/*
 * After every edit on the theme-two task detail screen, passes its etFeedback field to
 * StringUtils.limitLength; the before and during change callbacks are empty.
 */
package com.dj.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.dj.utils.StringUtils;

/**
 * Keeps the typed feedback within the input rules while it is edited.
 */
class FeedbackTextWatcher implements TextWatcher {

    final ThemeTwoTaskDetailActivity activity;

    FeedbackTextWatcher(ThemeTwoTaskDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Uses the activity's field rather than the Editable s, so the watcher must be attached to
        // etFeedback itself.
        StringUtils.limitLength(activity.etFeedback);
    }
}
