/*
 * Handles the reply to a leave application decision. A null reply gives a communication-error
 * toast, return code "0" closes the screen, and any other code shows the server's message. The
 * progress dialog closes before every outcome.
 */
package com.dj.activity;

import com.android.volley.Response;
import com.dj.R;
import com.dj.net.bean.response.AppealApplicationResponse;

class LeaveApplicationCallback implements Response.Listener<AppealApplicationResponse>{
    final LeaveApplicationActivity activity;
    LeaveApplicationCallback(LeaveApplicationActivity activity){
        this.activity = activity;
    }

    @Override
    public void onResponse(AppealApplicationResponse response) {
        if (response == null) {
            activity.dismissProgressDialog();
            activity.showToast(activity.getString(R.string.hint_comm_error));
            return;
        }
        activity.dismissProgressDialog();
        String retCode = response.getRetCode();
        String retMsg = response.getRetMsg();
        // Success shows no toast; the screen is simply finished.
        if ("0".equals(retCode)) {
            activity.finish();
        } else {
            activity.dismissProgressDialog();
            activity.showToast(retMsg);
        }
    }
}
