/*
 * After every edit of SurroundingTissueSearchActivity's search field, passes that field to
 * StringUtils.trimEditText; the other callbacks are no-ops. It behaves like the responsibility
 * search watcher, on a different screen.
 */
package com.dj.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.dj.utils.StringUtils;

/**
 * Keeps blanks out of the search keyword while it is typed.
 */
class SurroundingTissueSearchTextWatcher implements TextWatcher {

    final SurroundingTissueSearchActivity activity;

    SurroundingTissueSearchTextWatcher(SurroundingTissueSearchActivity activity) {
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
        // Reads searchEditText from the activity rather than using s.
        StringUtils.trimEditText(activity.searchEditText);
    }
}
