/*
 * Reads the server's reply to the phone number entered in RegisterForgetPhoneActivity. When the
 * reply matches the flow named in type, it opens RegisterForgetVerificationActivity with the type
 * and the phone text as extras. The "register" flow expects code "-98" and the "forget" flow
 * expects "-99". Any other code shows retMsg and the user stays on this screen.
 */
package com.dj.activity;

import android.content.Intent;

import com.android.volley.Response;
import com.dj.R;
import com.dj.net.bean.response.BaseResponse;
import com.dj.net.bean.response.LoginRegisterForgetResponse;

class RegisterForgetPhoneResponseListener implements Response.Listener<BaseResponse<LoginRegisterForgetResponse>> {
    final RegisterForgetPhoneActivity activity;

    RegisterForgetPhoneResponseListener(RegisterForgetPhoneActivity registerForgetPhoneActivity) {
        this.activity = registerForgetPhoneActivity;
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

        // The branch is chosen by the activity's type, not by a "0" success code, so a "0" reply
        // in either flow only shows retMsg.
        if ("register".equals(this.activity.type)) {
            if ("-98".equals(retCode)) {
                Intent intent = new Intent(this.activity, RegisterForgetVerificationActivity.class);
                intent.putExtra("type", this.activity.type);
                intent.putExtra("phone", this.activity.phoneInput.getText().toString());
                this.activity.startActivity(intent);
                return;
            }
            this.activity.dismissProgressDialog();
            this.activity.showToast(retMsg);
        } else if ("forget".equals(this.activity.type)) {
            if ("-99".equals(retCode)) {
                Intent intent = new Intent(this.activity, RegisterForgetVerificationActivity.class);
                intent.putExtra("type", this.activity.type);
                intent.putExtra("phone", this.activity.phoneInput.getText().toString());
                this.activity.startActivity(intent);
                return;
            }
            this.activity.dismissProgressDialog();
            this.activity.showToast(retMsg);
            return;
        }
    }
}
