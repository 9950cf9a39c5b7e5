/*
 * Handles the real-name submission reply. It closes the progress dialog and shows the server's
 * message, and on return code "0" it also finishes the authentication screen. A null reply shows
 * the communication-error string.
 */
package com.dj.activity;

import com.android.volley.Response;
import com.dj.R;
import com.dj.net.bean.response.RealNameResponse;

class RealNameCallback implements Response.Listener<RealNameResponse> {

    final IdentityAuthenticationActivity activity;
    RealNameCallback(IdentityAuthenticationActivity activity){
        this.activity = activity;
    }

    @Override
    public void onResponse(RealNameResponse response) {
        if (response == null) {
            activity.dismissProgressDialog();
            activity.showToast(activity.getString(R.string.hint_comm_error));
            return;
        }

        activity.dismissProgressDialog();
        String retCode = response.getRetCode();
        String retMsg = response.getRetMsg();

        if ("0".equals(retCode)) {
            // The toast is shown before finish, and a toast outlives the activity, so the message
            // is still seen after the screen closes.
            activity.showToast(retMsg);
            activity.finish();
        }  else {
            activity.dismissProgressDialog();
            activity.showToast(retMsg);
        }
    }

}
