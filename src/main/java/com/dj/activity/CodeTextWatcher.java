/*
 * Re-evaluates the verification screen's check button after every edit of the code field.
 */
package com.dj.activity;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Enables the check button only while a verification code is typed.
 */
class CodeTextWatcher implements TextWatcher {

	final RegisterForgetVerificationActivity activity;

	CodeTextWatcher(RegisterForgetVerificationActivity activity) {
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
		// Reads codeInput rather than s. An empty field disables the button, and any single
		// character such as "1" enables it. The content itself is not checked.
		activity.checkButton.setEnabled(activity.codeInput.getText().toString().length() > 0);
	}
}
