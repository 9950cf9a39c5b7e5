/*
 * Collects a new password twice and submits it with the phone number from the "phone" extra, for
 * either registration or a password reset chosen by the "type" extra. Each edit in either field
 * re-checks whether the submit button is enabled. A click checks the format of both entries, then
 * that they match, then builds a SmsRegisterRequest and queues a Volley POST whose reply goes to
 * RegisterForgetPasswordResponseListener. Type "register" posts request type "1" to the register
 * endpoint, and any other type, null included, posts "2" to the reset endpoint.
 */
package com.dj.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request.Method;
import com.dj.R;
import com.dj.net.ApiRequest;
import com.dj.net.bean.request.SmsRegisterRequest;
import com.dj.utils.StringUtils;

import java.lang.reflect.Type;

import org.json.JSONObject;

public class RegisterForgetPasswordActivity extends BaseActivity implements
		TextWatcher, View.OnClickListener {
	private TextView titleView5;
	private EditText passwordInput;
	private EditText confirmInput;
	private Button submitButton;
	private String phone;
	String type;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_register_forget_password);
		// Read once here and passed unchanged into the request; it is null if the previous screen
		// put no "phone" extra.
		phone = getIntent().getStringExtra("phone");
		type = getIntent().getStringExtra("type");
		passwordInput = (EditText) findViewById(R.id.password_input);
		confirmInput = (EditText) findViewById(R.id.confirm_input);
		submitButton = (Button) findViewById(R.id.submit_button);
		titleView5 = (TextView) findViewById(R.id.title_5_tv);
		if ("register".equals(type)) {
			titleView5.setText(getResources().getString(
					R.string.activity_register_conform_password));
		} else {
			titleView5.setText(getResources().getString(
					R.string.activity_forget_conform_password));
		}

		// Both fields share this activity as their watcher, so afterTextChanged runs after an edit
		// to either one and always reads both.
		passwordInput.addTextChangedListener(RegisterForgetPasswordActivity.this);
		confirmInput.addTextChangedListener(RegisterForgetPasswordActivity.this);

	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {

	}

	@Override
	public void afterTextChanged(Editable s) {
		// The button is enabled only when both fields hold at least six characters, so lengths of
		// 6 and 5 leave it disabled. This is a length check only; the format is checked on click.
		if (passwordInput.getText().toString().length() > 5
				&& confirmInput.getText().toString().length() > 5) {
			submitButton.setEnabled(true);
		} else {
			submitButton.setEnabled(false);
		}
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.submit_button) {
			// Format is tested before equality, so two different passwords that are both badly
			// formed show the format message, not the mismatch message.
			if (!StringUtils.isPasswordValid(passwordInput.getText().toString())
					|| !StringUtils.isPasswordValid(confirmInput.getText().toString())) {
				showToast("密码格式不正确");
			} else if (!passwordInput.getText().toString()
					.equals(confirmInput.getText().toString())) {
				showToast("两次输入的密码不一致,请重新输入");
			} else {
				if ("register".equals(type)) {
					submitForm(true,
							"http://app.example/party_building/doUserRegister.app",
							null, passwordInput.getText().toString(), phone,
							"1", 0, null);
				} else {
					submitForm(true,
							"http://app.example/party_building/doResetPwd.app",
							null, passwordInput.getText().toString(), phone,
							"2", 0, null);
				}

			}
		}

	}

	/**
	 * userId and checkCode are null and msgCode is 0 for this step. The request is queued before
	 * the loading dialog is shown.
	 */
	private void submitForm(Boolean loading, String url, String userId,
			String password, String mobilePhone, String type, int msgCode,
			String checkCode) {
		JSONObject json = new SmsRegisterRequest(userId, password, mobilePhone,
				type, msgCode, checkCode, null);
		postJson(url, json);
		if (loading) {
			showLoading(getString(R.string.http_network_request_progress));
		}
	}

	private void postJson(String url, JSONObject json) {

		// The type token supplies the generic response type that ApiRequest uses to parse the
		// reply body.
		Type type = new RegisterForgetPasswordTypeToken(this).getType();
		ApiRequest<?> apiRequest = new ApiRequest(Method.POST, url, json.toString(),
				null, null, type, new RegisterForgetPasswordResponseListener(
						this), errorListener, requestTag);
		// Volley starts with a 5000 ms timeout and allows one retry; a backoff multiplier of 1.0
		// adds 5000 × 1.0, so the retry waits up to 10000 ms.
		apiRequest.setRetryPolicy(new DefaultRetryPolicy(5000, 1, 1.0f));
		volleyQueue.add(apiRequest);
	}

	@Override
	public boolean isBackEnabled() {
		return true;
	}

	@Override
	protected String getTitleText() {
		// Reads the extra again rather than the field. Any type other than "register" or "forget"
		// gives a null title, while onCreate treats every non-"register" type as a reset.
		if ("register".equals(getIntent().getStringExtra("type"))) {
			return getString(R.string.activity_register_title);
		} else if ("forget".equals(getIntent().getStringExtra("type"))) {
			return getString(R.string.activity_forget_title);
		}
		return null;
	}

}
