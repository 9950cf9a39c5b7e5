package com.dj.activity;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Searches the organizations again with the typed name each time the search text changes.
 */
class OrganizationSearchTextWatcher implements TextWatcher {

    final OrganizationAuthenticationActivity activity;

    OrganizationSearchTextWatcher(OrganizationAuthenticationActivity activity) {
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
        activity.getActivity();
    }
}
