/*
 * Re-evaluates the next button on the register/forget phone screen after each edit of the phone
 * field.
 */
package com.dj.activity;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Enables the next button only while the phone number has 11 characters.
 */
class PhoneTextWatcher implements TextWatcher {

	final RegisterForgetPhoneActivity activity;

	PhoneTextWatcher(RegisterForgetPhoneActivity activity) {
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
		// This is an exact length check only: 10 or 12 characters disable the button and 11 enable
		// it. The characters are not checked, so 11 letters also pass.
		activity.nextButton.setEnabled(activity.phoneInput.getText().toString().length() == 11);
	}
}
