/*
 * Handles the SMS code step of registration or password reset. On opening it shows the masked
 * phone number, starts a 60-second countdown bound to the resend view and requests a code without
 * a progress dialog. Tapping resend restarts the countdown and asks again. Tapping check posts the
 * entered code with a progress dialog. Each request sets the action field to "send" or "check"
 * first, and every reply goes to RegisterForgetVerificationResponseListener.
 */
package com.dj.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.android.volley.Request.Method;
import com.dj.R;
import com.dj.net.ApiRequest;
import com.dj.net.bean.request.SmsRegisterRequest;
import com.dj.views.CodeCountdownTimer;

import java.lang.reflect.Type;

import org.json.JSONObject;

public class RegisterForgetVerificationActivity extends BaseActivity implements
		View.OnClickListener {
	private TextView sendCodeButton;
	private TextView hintView;
	String phone;
	EditText codeInput;
	private CodeCountdownTimer smsTimer;
	Button checkButton;
	String type;
	int requestId = 0;
	/**
	 * Set just before each request is queued: "send" for a code request, "check" for a code check.
	 */
	String action = "send";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_register_forget_verification);
		sendCodeButton = (TextView) findViewById(R.id.check_text);
		hintView = (TextView) findViewById(R.id.hint_text);
		codeInput = (EditText) findViewById(R.id.code_input);
		checkButton = (Button) findViewById(R.id.check_button);
		codeInput.addTextChangedListener(new CodeTextWatcher(this));
		sendCodeButton.setOnClickListener(this);
		type = getIntent().getStringExtra("type");
		phone = getIntent().getStringExtra("phone");
		// Keeps the first three and last four digits, so "13812345678" becomes "138****5678". The
		// phone must be non-null with at least 11 characters, or substring throws.
		hintView.setText("请输入" + phone.substring(0, 3) + "****"
				+ phone.substring(7, 11) + "收到的验证码");
		// 60000 ms in total with a tick every 1000 ms, bound to sendCodeButton.
		smsTimer = new CodeCountdownTimer(60000, 1000,
				RegisterForgetVerificationActivity.this, sendCodeButton);
		smsTimer.start();
		// The first code is requested as soon as the screen opens, with loading false, so no
		// progress dialog blocks input.
		submitCode(
				false,
				"http://app.example/party_building/getSmsCode.app",
				phone, null, null, requestId, null);

	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.check_text) {
			action = "send";
			// The countdown is restarted before the new request is queued.
			smsTimer.start();
			submitCode(
					false,
					"http://app.example/party_building/getSmsCode.app",
					phone, null, null, requestId, null);
		}
		if (v.getId() == R.id.check_button) {
			action = "check";
			// Only the check sends codeInput's text as checkCode; send requests pass null.
			submitCode(
					true,
					"http://app.example/party_building/doCheckMessage.app",
					phone, null, null, requestId, codeInput.getText()
							.toString());
		}

	}

	private void submitCode(Boolean loading, String url, String mobilePhone,
			String userId, String password, int msgCode, String checkCode) {
		JSONObject json;
		// Any type other than "register", null included, is sent as type code "2".
		if ("register".equals(type)) {
			json = new SmsRegisterRequest(mobilePhone, userId, password, "1", msgCode,
					checkCode, null);
		} else {
			json = new SmsRegisterRequest(mobilePhone, userId, password, "2", msgCode,
					checkCode, null);
		}
		postJson(url, json);
		if (loading) {
			showLoading(getString(R.string.http_network_request_progress));
		}
	}

	private void postJson(String url, JSONObject json) {

		Type type = new RegisterForgetVerificationTypeToken(this).getType();
		ApiRequest<?> apiRequest = new ApiRequest(Method.POST, url, json.toString(),
				null, null, type, new RegisterForgetVerificationResponseListener(
						this), errorListener, requestTag);
		// Unlike the other two screens, no retry policy is set here, so ApiRequest's default
		// applies.
		volleyQueue.add(apiRequest);
	}

	@Override
	protected String getTitleText() {
		return getString(R.string.activity_register_verification);
	}

	@Override
	public boolean isBackEnabled() {
		return true;
	}
}
