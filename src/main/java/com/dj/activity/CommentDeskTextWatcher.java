/*
 * Enables the comment submit button only when the input holds at least one non-whitespace
 * character, then passes the input field to the shared edit-text helper.
 */
package com.dj.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.dj.utils.EditTextUtils;

class CommentDeskTextWatcher implements TextWatcher {
    final CommentDeskActivity activity;

    CommentDeskTextWatcher(CommentDeskActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Counts whitespace characters. When the count equals the length, as with three spaces
        // giving 3 of 3, the text is all blank.
        char[] spaces = s.toString().toCharArray();
        int allSpaceCount = 0;
        for (int i = 0; i < spaces.length; i++) {
            if (Character.isWhitespace(spaces[i])) {
                allSpaceCount++;
            }
        }
        // Empty text also has a count equal to its length (0 of 0), so both checks lead to a
        // disabled button.
        if (!s.toString().isEmpty()) {
            if (allSpaceCount != spaces.length) {
                activity.submitButton.setEnabled(true);
            } else {
                activity.submitButton.setEnabled(false);
            }
        } else {
            activity.submitButton.setEnabled(false);
        }
        EditTextUtils.afterTextChanged(activity.commentInput);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
