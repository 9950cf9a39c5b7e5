/*
 * Handles the appeal submission reply and closes the progress dialog in every case. A null reply
 * shows the generic data error, code "0" finishes the appeal screen, and any other code shows the
 * server message. The reply type here is not wrapped in BaseResponse.
 */
package com.dj.activity;

import com.android.volley.Response;
import com.dj.R;
import com.dj.net.bean.response.AppealApplicationResponse;

class AppealApplicationResponseListener implements
        Response.Listener<AppealApplicationResponse> {

    final AppealApplicationActivity activity;

    AppealApplicationResponseListener(AppealApplicationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(AppealApplicationResponse response) {
        if (response == null) {
            activity.dismissProgressDialog();
            activity.showToast(activity.getString(R.string.system_data_error));
        } else {
            activity.dismissProgressDialog();
            String code = response.getRetCode();
            String msg = response.getRetMsg();

            if ("0".equals(code)) {

                activity.finish();

            } else {
                activity.dismissProgressDialog();
                activity.showToast(msg);
            }
        }
    }
}
