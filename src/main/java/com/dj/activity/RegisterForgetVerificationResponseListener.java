/*
 * Handles both verification-code requests of RegisterForgetVerificationActivity, told apart by its
 * action field. A "0" reply to "send" shows the check-message prompt and stores the returned id. A
 * "0" reply to any other action opens RegisterForgetPasswordActivity with the type and phone as
 * extras. A null reply or a non-zero code only shows a toast after the dialog is closed.
 */
package com.dj.activity;

import android.content.Intent;

import com.android.volley.Response;
import com.dj.R;
import com.dj.net.bean.response.BaseResponse;
import com.dj.net.bean.response.LoginRegisterForgetResponse;

class RegisterForgetVerificationResponseListener implements Response.Listener<BaseResponse<LoginRegisterForgetResponse>> {
    final RegisterForgetVerificationActivity activity;

    RegisterForgetVerificationResponseListener(RegisterForgetVerificationActivity registerForgetVerificationActivity) {
        this.activity = registerForgetVerificationActivity;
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
            // action must be non-null. On "send" success the body must be non-null, and its id is
            // stored in requestId.
            if (this.activity.action.equals("send")) {
                this.activity.showToast(this.activity.getString(R.string.check_message));
                this.activity.requestId = responseEntity.getResponse().getId();
            } else {
                // finish is not called here, so going back from the password screen returns to
                // this verification screen.
                Intent intent = new Intent(this.activity, RegisterForgetPasswordActivity.class);
                intent.putExtra("type", this.activity.type);
                intent.putExtra("phone", this.activity.phone);
                this.activity.startActivity(intent);
            }
        } else {
            activity.dismissProgressDialog();
            activity.showToast(retMsg);
        }
    }
}
