/*
 * Completes the forced password change. A reply with return code "0" stores the new session in
 * AppSettings and moves to the main screen. A null reply, or any other code, closes the progress
 * dialog and shows a toast. The reply type is the same one LoginCallback reads, so the same
 * session fields are taken from it.
 */
package com.dj.activity;

import android.content.Intent;

import com.android.volley.Response;
import com.dj.R;
import com.dj.prefs.AppSettings;
import com.dj.net.bean.response.BaseResponse;
import com.dj.net.bean.response.LoginRegisterForgetResponse;

class ForceChangePasswordCallback implements Response.Listener<BaseResponse<LoginRegisterForgetResponse>> {
    final ForceChangePasswordActivity activity;
    ForceChangePasswordCallback(ForceChangePasswordActivity activity){
        this.activity = activity;
    }
    @Override
    public void onResponse(BaseResponse<LoginRegisterForgetResponse> response) {
        if (response == null) {
            activity.dismissProgressDialog();
            activity.showToast(activity.getString(R.string.hint_comm_error));
            return;
        }

        activity.dismissProgressDialog();
        String retCode = response.getRetCode();
        String retMsg = response.getRetMsg();

        if ("0".equals(retCode)) {
            // These are the same five AppSettings writes as a normal login, made before
            // MainActivity starts. getResponse() is dereferenced without a check, so a "0" reply
            // must carry a body.
            AppSettings.setRegisterId("false");
            AppSettings.setUserId(response.getResponse().getUserId());
            AppSettings.setBranchId(response.getResponse().getBranchId());
            AppSettings.setPermission(response.getResponse().getPermission());
            AppSettings.setSessionId(response.getResponse().getSessionId());
            activity.showToast("密码设置成功");
            Intent intent= new Intent(activity,MainActivity.class);
            activity.startActivity(intent);
            // Finishing removes the password screen from the back stack, so Back from the main
            // screen does not return to it.
            activity.finish();

        } else {
            activity.dismissProgressDialog();
            activity.showToast(retMsg);
        }
    }

}
