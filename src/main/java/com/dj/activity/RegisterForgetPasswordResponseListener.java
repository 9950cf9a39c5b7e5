/*
 * Handles the last step of registration or password reset for RegisterForgetPasswordActivity. On a
 * "0" code it shows the registration-done message when the activity's type is "register" and the
 * password-done message otherwise, then opens LoginActivity and finishes the current screen. A
 * null reply shows the data-error toast and other codes show retMsg, with the progress dialog
 * closed first in each case.
 */
package com.dj.activity;

import android.content.Intent;

import com.android.volley.Response;
import com.dj.R;
import com.dj.net.bean.response.BaseResponse;
import com.dj.net.bean.response.LoginRegisterForgetResponse;

class RegisterForgetPasswordResponseListener implements Response.Listener<BaseResponse<LoginRegisterForgetResponse>> {
    final RegisterForgetPasswordActivity activity;

    RegisterForgetPasswordResponseListener(RegisterForgetPasswordActivity registerForgetPasswordActivity) {
        this.activity = registerForgetPasswordActivity;
    }

    @Override
    public void onResponse(BaseResponse<LoginRegisterForgetResponse> responseEntity) {
        if (responseEntity == null) {
            this.activity.dismissProgressDialog();
            this.activity.showToast(this.activity.getString(R.string.system_data_error));
            return;
        }
        this.activity.dismissProgressDialog();

        String retCode = responseEntity.getRetCode();
        String retMsg = responseEntity.getRetMsg();

        if ("0".equals(retCode)) {
            // Any type other than "register", including null, shows the password message.
            if ("register".equals(this.activity.type)) {
                this.activity.showToast(this.activity.getString(R.string.register_ok));
            } else {
                this.activity.showToast(this.activity.getString(R.string.password_ok));
            }
            Intent intent = new Intent(this.activity, LoginActivity.class);
            this.activity.startActivity(intent);

            this.activity.finish();
        } else {
            activity.dismissProgressDialog();
            activity.showToast(retMsg);
        }
    }
}
