/*
 * Handles the time reply for the create-task screen. Code "0" writes the server's system time into
 * the start time field, other codes show the server message, and a null reply shows a connection
 * error.
 */
package com.dj.activity;

import com.android.volley.Response;
import com.dj.R;
import com.dj.net.bean.response.BaseResponse;
import com.dj.net.bean.response.GetTimeResponse;

class GetTimeResponseListener implements Response.Listener<BaseResponse<GetTimeResponse>> {
    final CreateTaskActivity activity;

    GetTimeResponseListener(CreateTaskActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(BaseResponse<GetTimeResponse> response) {
        if (response == null) {
            activity.dismissProgressDialog();
            activity.showToast(activity.getString(R.string.connection_error));
            return;
        }

        // The dialog is closed before the code is checked, so it closes on success and failure
        // alike.
        activity.dismissProgressDialog();
        String code = response.getRetCode();
        String msg = response.getRetMsg();

        if ("0".equals(code)) {
            activity.startTime.setText(response.getResponse().getSystemTime());
        } else {
            activity.dismissProgressDialog();
            activity.showToast(msg);
        }

    }
}
