/*
 * Login screen. The login button is enabled only when the phone field has exactly 11 characters
 * and the password has more than 5. A click then checks the phone and password formats and needs
 * READ_PHONE_STATE. login stores the phone in AppSettings and posts it with the password and
 * device id. onResume refills the phone field from the stored account. Back must be pressed twice
 * within 2 seconds to close the screen.
 */
package com.dj.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.dj.R;
import com.dj.prefs.AppSettings;
import com.dj.net.ApiRequest;
import com.dj.net.bean.request.SmsRegisterRequest;
import com.dj.utils.StringUtils;

import java.lang.reflect.Type;

import org.json.JSONObject;

public class LoginActivity extends BaseActivity implements TextWatcher, View.OnClickListener {

    EditText phoneInput;
    private EditText passwordInput;
    private Button loginButton;
    private TextView forgotLink;
    /**
     * Time of the last back press that showed the exit toast. It starts at 0, so the first press
     * always shows the toast.
     */
    private long lastBackPressTime = 0;


    @Override
    protected String getTitleText() {
        // The action bar is hidden in onCreate, so no title is shown.
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().hide();
        setContentView(R.layout.activity_login);

        getActivity();
    }

    private void getActivity() {
        forgotLink = (TextView) findViewById(R.id.forgotLink);
        phoneInput = (EditText) findViewById(R.id.phoneEditText);
        passwordInput = (EditText) findViewById(R.id.passwordEditText);
        loginButton = (Button) findViewById(R.id.loginButton);

        phoneInput.addTextChangedListener(this);
        passwordInput.addTextChangedListener(this);
        forgotLink.setOnClickListener(this);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before,
                              int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // The activity watches both fields, so an edit to either one re-checks both. An
        // 11-character phone with a 6-character password enables the button, while a 5-character
        // password keeps it disabled.
        String phone = phoneInput.getText().toString();
        String password = passwordInput.getText().toString();
        if (phone.length() == 11 && password.length()>5) {
            loginButton.setEnabled(true);
        } else {
            loginButton.setEnabled(false);
        }
        StringUtils.trimEditText(phoneInput);
        StringUtils.trimEditText(passwordInput);
    }

    @Override
    public void onClick(View v) {
        Intent in = new Intent();
        if (v.getId() == R.id.forgotLink) {
            in.setClass(this, RegisterForgetPhoneActivity.class);
            in.putExtra("type", "forget");
            startActivity(in);
        }
        if (v.getId() == R.id.registerLink) {
            in.setClass(this, RegisterForgetPhoneActivity.class);
            in.putExtra("type", "register");
            startActivity(in);
        }
        if (v.getId() == R.id.loginButton) {
            // The length rule only enables the button. The format checks in StringUtils run here,
            // on click.
            if (!StringUtils.isPhoneNumber(phoneInput.getText().toString())) {
                showToast(getString(R.string.register_forget_phone_error));
            } else if (!StringUtils.isValidPassword(passwordInput
                    .getText().toString())) {
                showToast(getString(R.string.password_error));
            } else {
                // Request code 200 is handled in onRequestPermissionsResult, which calls login on
                // a grant. A denial leaves the screen as it is.
                if (ContextCompat.checkSelfPermission(this, "android.permission.READ_PHONE_STATE") != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(LoginActivity.this, new String[]{"android.permission.READ_PHONE_STATE"},200);
                }else{
                    login();
                }
            }
        }
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 200: {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    login();
                }
                return;
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Overwrites whatever was typed with the stored account on every resume, then moves the
        // cursor to the end.
        String accounts = AppSettings.getAccounts();
        phoneInput.setText(accounts);
        phoneInput.setSelection(phoneInput.getText().toString().length());
    }

    private void login() {
        // The phone is saved before the request, so it comes back on the next onResume even if
        // login fails.
        AppSettings.setAccounts(phoneInput.getText().toString());
        String deviceId = AppSettings.getDeviceId2();
        // Only the password, phone and device id are filled. The other slots get null or 0.
        SmsRegisterRequest smsRegisterRequest = new SmsRegisterRequest(null, passwordInput.getText().toString(), phoneInput.getText().toString(), null, 0, null, deviceId);
        postRequest("http://app-server.example/party_building/doLogin.app", smsRegisterRequest);
        showLoading(getString(R.string.progress_loading));
    }

    private void postRequest(String url, JSONObject requestObject) {
        Type type = new LoginTypeToken(this).getType();
        ApiRequest apiRequest = new ApiRequest<>(Request.Method.POST, url, requestObject.toString(), null, null, type, new LoginCallback(this), errorListener, requestTag);
        // 5000 ms timeout with one retry at the same timeout.
        apiRequest.setRetryPolicy(new DefaultRetryPolicy(5000, 1, 1.0f));
        volleyQueue.add(apiRequest);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean consumed = false;
        // A repeat count of 0 ignores auto-repeat from a held key. A press at 0 ms shows the
        // toast, a press at 1500 ms finishes, and a press at 2500 ms would show the toast again
        // and restart the window.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            if (System.currentTimeMillis() - lastBackPressTime > 2000) {
                showToast(getString(R.string.double_click_exit));
                lastBackPressTime = System.currentTimeMillis();
            } else {
                finish();
            }
            consumed = true;
        } else {
            consumed = super.onKeyDown(keyCode, event);
        }
        return consumed;
    }
}
