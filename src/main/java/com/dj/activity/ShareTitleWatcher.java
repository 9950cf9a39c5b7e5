/*
 * Counterpart of the content watcher for MyShareActivity's title field: after each edit it passes
 * titleInput to EditTextUtils.afterTextChanged.
 */
package com.dj.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.dj.utils.EditTextUtils;

/**
 * Tidies the share title while it is typed.
 */
class ShareTitleWatcher implements TextWatcher {

    final MyShareActivity activity;

    ShareTitleWatcher(MyShareActivity activity) {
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
        // Uses the stored activity's titleInput and ignores s.
        EditTextUtils.afterTextChanged(activity.titleInput);
    }
}
