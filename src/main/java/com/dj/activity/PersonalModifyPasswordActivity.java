/*
 * Lets the user change the password. Text watchers on the three fields enable the submit button
 * only while all three hold at least six characters. A click on the button then checks the new
 * password's format, that the confirmation matches and that it differs from the old one. Only then
 * are user id, new and old password posted with a loading dialog, and the reply goes to
 * PersonalModifyPasswordResponseListener.
 */
package com.dj.activity;

import com.dj.R;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request.Method;
import com.dj.net.ApiRequest;
import com.dj.net.bean.request.ChangePasswordRequest;
import com.dj.prefs.AppSettings;
import com.dj.utils.StringUtils;

import java.lang.reflect.Type;

import org.json.JSONObject;

public class PersonalModifyPasswordActivity extends BaseActivity  implements TextWatcher ,View.OnClickListener {
	
   private EditText oldPasswordEdit;
   private EditText newPasswordEdit;
   private EditText confirmPasswordEdit;
   private Button submitButton;

   /**
    * Snapshots of the three fields, refreshed on every text change and again on click.
    */
   private String oldPassword;
   private String newPassword;
   private String confirmPassword;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_personal_modify_password);
		getActivity();

		bindWatchers();

	}
	
	
	private void getActivity(){
		oldPasswordEdit = (EditText) findViewById(R.id.modify_old_password_edit);
		newPasswordEdit = (EditText) findViewById(R.id.modify_password_edit);
		confirmPasswordEdit = (EditText) findViewById(R.id.modify_confirm_password_edit);
		submitButton = (Button) findViewById(R.id.modify_password_btn);
	}
	
	
	private void bindWatchers(){
		// The activity is the single watcher for all three fields, so any edit re-evaluates the
		// button state.
		oldPasswordEdit.addTextChangedListener(this);
		newPasswordEdit.addTextChangedListener(this);
		confirmPasswordEdit.addTextChangedListener(this);
	}

	@Override
	public void onClick(View v) {
		if(v.getId()==R.id.modify_password_btn){
			oldPassword = oldPasswordEdit.getText().toString();
			newPassword = newPasswordEdit.getText().toString();
			confirmPassword = confirmPasswordEdit.getText().toString();

			// Checks run in order and stop at the first failure, each with its own toast: format
			// first, then match with the confirmation, then difference from the old password.
			if(!StringUtils.isValidPassword(newPassword)){
				showToast("密码格式不正确");
			}
			else if(!newPassword.equals(confirmPassword)){
				showToast("两次输入的密码不正确，请重新输入");
			}
			else if (oldPassword.equals(newPassword)) {
                showToast("新旧密码一样");
            }
            else{
				submitChange();
			}
		}
	}
	
	private void submitChange(){
		// Texts are read again from the edit texts here rather than from the snapshot fields, and
		// the constructor takes the new password before the old.
		JSONObject params = new ChangePasswordRequest(AppSettings.getUserId(),
				newPasswordEdit.getText().toString(), oldPasswordEdit.getText()
				.toString());
		
		postRequest("http://portal.example/party_building/doChangePwd.app", params);
		showLoading(getString(R.string.loading));
	}
	
	private void postRequest(String url, JSONObject body) {
		Type type = new PersonalModifyPasswordTypeToken(this).getType();

		ApiRequest request = new ApiRequest<>(Method.POST, url,
				body.toString(), null, null, type,
				new PersonalModifyPasswordResponseListener(this), errorListener, requestTag);
		request.setRetryPolicy(new DefaultRetryPolicy(5 * 1000, 1, 1.0f));
		volleyQueue.add(request);
	}


	@Override
	public boolean isBackEnabled() {
		return true;
	}
	@Override
	protected String getTitleText() {
		return getResources().getString(R.string.title_modify_password);
	}


	@Override
	public void afterTextChanged(Editable s) {
		oldPassword = oldPasswordEdit.getText().toString();
		newPassword = newPasswordEdit.getText().toString();
		confirmPassword = confirmPasswordEdit.getText().toString();
		
		// Each length must exceed 5, so six characters is the minimum: lengths 6, 6 and 5 keep the
		// button disabled.
		if(oldPassword.length()>5&&newPassword.length()>5&&confirmPassword.length()>5){
			submitButton.setEnabled(true);
		}
		else{
			submitButton.setEnabled(false);
		}
	}


	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		
	}


	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		
	}
	
}
