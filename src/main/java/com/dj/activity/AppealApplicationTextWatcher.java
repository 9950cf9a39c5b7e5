/*
 * Watches the appeal screen's reply field and, once each edit is done, hands that field to
 * EditTextUtils.afterTextChanged; the before and during callbacks do nothing.
 */
package com.dj.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.dj.utils.EditTextUtils;

/**
 * 回复输入框：输入变化后去掉空白字符
 */
class AppealApplicationTextWatcher implements TextWatcher {
    final AppealApplicationActivity activity;

    AppealApplicationTextWatcher(AppealApplicationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Works on activity.replyEdit, not the Editable argument, so it only has effect when
        // attached to that same field.
        EditTextUtils.afterTextChanged(activity.replyEdit);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
