/*
 * Handles the parsed appeal reply on the appeal screen. It always closes the progress dialog first
 * and reports a null reply as a communication error.
 */
package com.dj.activity;

import com.android.volley.Response;
import com.dj.R;
import com.dj.net.bean.response.AppealResponse;

class AppealCallback implements Response.Listener<AppealResponse> {
    final AppealActivity activity;
    AppealCallback(AppealActivity activity){
        this.activity = activity;
    }
    @Override
    public void onResponse(AppealResponse response) {
        activity.dismissProgressDialog();
        if (response == null) {
            activity.showToast(activity.getString(R.string.hint_comm_error));
            return;
        }
        String retCode = response.getRetCode();
        String retMsg = response.getRetMsg();

        // Only return code "0" closes the screen. The toast below runs either way, so the server's
        // message shows on success and on failure.
        if ("0".equals(retCode)) {
            activity.finish();
        }
        activity.showToast(retMsg);
    }
}
