/*
 * First step of the register or forgot-password flow, chosen by the "type" extra: it takes a phone
 * number, checks its format and posts it to the check-user endpoint. For "forget" the registration
 * row is hidden, and the agreement link opens RegisterAgreementActivity. The request is a
 * SmsRegisterRequest with type "1" for register or "2" for forget, and
 * RegisterForgetPhoneResponseListener handles the reply. PhoneTextWatcher observes the phone
 * field.
 */
package com.dj.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request.Method;
import com.dj.R;
import com.dj.net.ApiRequest;
import com.dj.net.bean.request.SmsRegisterRequest;
import com.dj.utils.StringUtils;

import java.lang.reflect.Type;

import org.json.JSONObject;

public class RegisterForgetPhoneActivity extends BaseActivity implements
		View.OnClickListener {
	private LinearLayout registerLayout;
	private TextView agreementLink;
	EditText phoneInput;
	Button nextButton;
	String type;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_register_forget_text);
		type = getIntent().getStringExtra("type");
		registerLayout = (LinearLayout) findViewById(R.id.register_ll);
		phoneInput = (EditText) findViewById(R.id.phone_input);
		nextButton = (Button) findViewById(R.id.next_button);
		agreementLink=(TextView)findViewById(R.id.agreement_link);
		agreementLink.setOnClickListener(RegisterForgetPhoneActivity.this);
		if ("forget".equals(type)) {
			// GONE also frees the row's space, so the forget screen lays out without the agreement
			// area.
			registerLayout.setVisibility(View.GONE);
		}
		phoneInput.addTextChangedListener(new PhoneTextWatcher(this));

	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		// The two checks are separate ifs, but a view has one id, so at most one branch runs per
		// click.
		if(v.getId()==R.id.agreement_link){
			intent.setClass(this, RegisterAgreementActivity.class);
			startActivity(intent);
		}
		if (v.getId() == R.id.next_button) {

			// Validation runs before the type is looked at. With a valid number and a type that is
			// neither "register" nor "forget", nothing is sent and no message is shown.
			if (!StringUtils.isPhoneValid(phoneInput.getText().toString())) {
				showToast("手机号码格式不正确");
			} else if ("register".equals(type)) {
				// Both branches call the same URL and differ only in the type code, "1" or "2".
				submitForm(
						true,
						"http://app.example/party_building/doCheckUser.app",
						null, null, phoneInput.getText().toString(), "1", 0,
						null);
			} else if ("forget".equals(type)) {
				submitForm(
						true,
						"http://app.example/party_building/doCheckUser.app",
						null, null, phoneInput.getText().toString(), "2", 0,
						null);
			}

		}

	}

	/**
	 * userId, password and checkCode are null and msgCode is 0, so only the phone and type code
	 * are sent. The request is queued before the loading dialog appears.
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

		Type type = new RegisterForgetPhoneTypeToken(this).getType();
		ApiRequest<?> apiRequest = new ApiRequest(Method.POST, url, json.toString(),
				null, null, type, new RegisterForgetPhoneResponseListener(this), errorListener,
				requestTag);
		// A 5000 ms first timeout with one retry; the 1.0 multiplier doubles the timeout to 10000
		// ms for that retry.
		apiRequest.setRetryPolicy(new DefaultRetryPolicy(5000, 1, 1.0f));
		volleyQueue.add(apiRequest);
	}

	@Override
	protected String getTitleText() {
		// Returns null for any type other than the two it knows.
		if ("register".equals(getIntent().getStringExtra("type"))) {
			return getString(R.string.activity_register_phone);
		} else if ("forget".equals(getIntent().getStringExtra("type"))) {
			return getString(R.string.activity_forget_text);
		}
		return null;
	}

	@Override
	public boolean isBackEnabled() {
		return true;
	}

}
