/*
 * Records the logout reply in AppSettings: register ID "true" on return code "0", and "false"
 * otherwise. A null reply shows the communication-error toast. Other failures close the dialog
 * without any message.
 */
package com.dj.activity;

import com.android.volley.Response;
import com.dj.R;
import com.dj.prefs.AppSettings;
import com.dj.net.bean.response.BaseResponse;

class MainLogoutCallback implements Response.Listener<BaseResponse<Object>> {

    final MainActivity activity;
    MainLogoutCallback(MainActivity activity){
        this.activity = activity;
    }
    @Override
    public void onResponse(BaseResponse<Object> response) {
        if (response == null) {
            activity.dismissProgressDialog();
            activity.showToast(activity.getString(R.string.hint_comm_error));
            return;
        }
        activity.dismissProgressDialog();
        String retCode = response.getRetCode();

        if ("0".equals(retCode)) {
            AppSettings.setRegisterId("true");
        } else {
            AppSettings.setRegisterId("false");
            activity.dismissProgressDialog();
        }
    }
}
