package com.dj.activity;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Reloads the organization list from the first page with the keyword each time it changes.
 */
class ResponsibilityOrganizationSearchWatcher implements TextWatcher {

	final ResponsibilityOrganizationActivity activity;

	ResponsibilityOrganizationSearchWatcher(ResponsibilityOrganizationActivity activity) {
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
		activity.appending = false;
		activity.reload(activity.searchInput.getText().toString());
	}
}
