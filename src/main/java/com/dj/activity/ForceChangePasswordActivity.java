/*
 * Makes the user set a new password for the account named by the "userId" extra. Both fields share
 * one TextWatcher, which enables the submit button only while each field holds at least six
 * characters. When onClick runs, it checks the format and that the two entries match, showing a
 * toast on failure. Otherwise it posts the new password with the user id and a device id from
 * settings, shows a wait dialog, and lets ForceChangePasswordCallback handle the reply.
 */
package com.dj.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.dj.R;
import com.dj.net.ApiRequest;
import com.dj.net.bean.request.ChangePasswordRequest2;
import com.dj.prefs.AppSettings;
import com.dj.utils.StringUtils;

import java.lang.reflect.Type;

import org.json.JSONObject;

public class ForceChangePasswordActivity extends BaseActivity implements TextWatcher, View.OnClickListener {

    private EditText passwordInput;
    private EditText confirmInput;
    private Button submitButton;
    private String userId;

    private String newPassword;
    private String confirmPassword;

    private void getActivity() {
        passwordInput = (EditText) findViewById(R.id.force_new_password);
        confirmInput = (EditText) findViewById(R.id.force_confirm_password);
        submitButton = (Button) findViewById(R.id.force_password_submit);

        // Both fields use the same watcher, so an edit to either one re-evaluates the pair.
        passwordInput.addTextChangedListener(this);
        confirmInput.addTextChangedListener(this);
    }

    private void submitPassword() {
        // Sends the text of the first field. onClick has already confirmed that it equals the
        // confirmation field.
        postRequest("http://djzr.hzdj.gov.cn/party_building/doAmendPwd.app", new ChangePasswordRequest2(userId,
                passwordInput.getText().toString(), AppSettings.getDeviceId2()));
        showLoading(getString(R.string.wait));
    }

    private void postRequest(String url, JSONObject object) {
        Type type = new ForceChangePasswordTypeToken(this).getType();
        ApiRequest request = new ApiRequest<>(Request.Method.POST, url,
                object.toString(), null, null, type, new ForceChangePasswordCallback(this),
                errorListener, requestTag);
        // 5000 ms first attempt, then one retry at 10000 ms with multiplier 1.0.
        request.setRetryPolicy(new DefaultRetryPolicy(5000, 1, 1.0f));
        volleyQueue.add(request);
    }

    @Override
    protected String getTitleText() {
        return "密码设置";
    }

    @Override
    public boolean isBackEnabled() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_force_change_password);
        userId = getIntent().getStringExtra("userId");
        getActivity();
    }

    /**
     * Only afterTextChanged does any work; this method and onTextChanged are left empty.
     */
    @Override
    public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence sequence, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        newPassword = passwordInput.getText().toString();
        confirmPassword = confirmInput.getText().toString();
        // This is only a length gate, with "> 5" meaning at least six characters. "abc12" keeps
        // the button disabled and "abc123" in both fields enables it; the format is checked on
        // click.
        if (newPassword.length() > 5 && confirmPassword.length() > 5) {
            submitButton.setEnabled(true);
        } else {
            submitButton.setEnabled(false);
        }
    }

    @Override
    public void onClick(View view) {
        // The fields are read again here rather than relying on the values stored by
        // afterTextChanged.
        newPassword = passwordInput.getText().toString();
        confirmPassword = confirmInput.getText().toString();
        // The format is checked first, then equality. For example, "abc123" against "abc124"
        // passes the format check but gets the mismatch toast.
        if (!StringUtils.isValidPassword(newPassword)) {
            showToast("请设置6-20位数字和字母组合密码");
        } else if (!newPassword.equals(confirmPassword)) {
            showToast("两次输入的密码不一致，请重新输入");
        } else {
            submitPassword();
        }
    }
}
