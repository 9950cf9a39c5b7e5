/*
 * After any edit of the watched organization text, clears the chosen liable person's label and id
 * on CreateTaskActivity, so an earlier choice never outlives an organization change.
 */
package com.dj.activity;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * 责任组织变更后清空已选的责任岗位，需重新选择
 */
class CreateTaskOrganizationTextWatcher implements TextWatcher {
    final CreateTaskActivity activity;

    CreateTaskOrganizationTextWatcher(CreateTaskActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable s) {
        activity.personLiable.setText("");
        // Reset to an empty string rather than null.
        activity.personId = "";
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
