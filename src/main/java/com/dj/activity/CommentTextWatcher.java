package com.dj.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.dj.utils.EditTextUtils;

/**
 * Tidies the typed comment and shows how many of its 200 characters remain, e.g. 12 typed
 * characters show "188字".
 */
class CommentTextWatcher implements TextWatcher {

    final TaskEvaluationDetailActivity activity;

    CommentTextWatcher(TaskEvaluationDetailActivity activity) {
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
        EditTextUtils.afterTextChanged(activity.commentEdit);
        activity.commentLabel.setText((200 - activity.commentEdit.getText().toString().length()) + "字");
    }
}
