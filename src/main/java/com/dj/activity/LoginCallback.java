/*
 * Routes the user after a login reply. Return code "0" leads to one of three outcomes: a
 * frozen-account dialog for status "2", the forced password change screen when firstLog is "0", or
 * a stored session and the main screen otherwise. A null reply, or any other code, closes the
 * progress dialog and shows an error toast.
 */
package com.dj.activity;

import android.content.Intent;

import com.android.volley.Response;
import com.dj.R;
import com.dj.prefs.AppSettings;
import com.dj.net.bean.response.BaseResponse;
import com.dj.net.bean.response.LoginRegisterForgetResponse;

class LoginCallback implements Response.Listener<BaseResponse<LoginRegisterForgetResponse>> {
    final LoginActivity activity;
    LoginCallback(LoginActivity activity){
        this.activity = activity;
    }
    @Override
    public void onResponse(BaseResponse<LoginRegisterForgetResponse> response) {
        if (response == null) {
            activity.dismissProgressDialog();
            activity.showToast(activity.getString(R.string.hint_comm_error));
            return;
        }
        final String retCode = response.getRetCode();
        String retMsg = response.getRetMsg();
        if ("0".equals(retCode)) {
            // The frozen check runs before the firstLog check, so a frozen account is never sent
            // on to change its password.
            if ("2".equals(response.getResponse().getStatus())) { // 用户被冻结
                activity.loadingView.showDualButtonDialog(null, "您的账号已被冻结，请联系管理员激活账号。",
                    null, "好的", null, null);
            } else {
                if ("0".equals(response.getResponse().getFirstLog())) {
                    Intent intent = new Intent(activity, ForceChangePasswordActivity.class);
                    // The phone number typed on this screen is passed as "userId". The login
                    // screen is not finished, so it stays on the back stack.
                    intent.putExtra("userId",activity.phoneInput.getText().toString());
                    activity.startActivity(intent);
                }else{
                    // Written before MainActivity starts, because MainStartNavigator, for one,
                    // chooses its target from the stored user ID.
                    AppSettings.setRegisterId("false");
                    AppSettings.setUserId(response.getResponse().getUserId());
                    AppSettings.setBranchId(response.getResponse().getBranchId());
                    AppSettings.setPermission(response.getResponse().getPermission());
                    AppSettings.setSessionId(response.getResponse().getSessionId());
                    Intent intent = new Intent(activity, MainActivity.class);
                    activity.startActivity(intent);
                    activity.finish();
                }
            }
            // Closes the dialog for all three outcomes, after any screen has been started.
            activity.dismissProgressDialog();
        } else {
            activity.dismissProgressDialog();
            activity.showToast(retMsg);
        }
    }
}
