/*
 * The first step of a two-request leave flow. Once the upload reply has return code "0", it calls
 * submitLeave(false) to send the leave, without closing the progress dialog.
 */
package com.dj.activity;

import com.android.volley.Response;
import com.dj.R;
import com.dj.net.bean.response.BaseResponse;

class LeaveUploadCallback implements Response.Listener<BaseResponse<Object>>{

    final LeaveActivity activity;
    LeaveUploadCallback(LeaveActivity activity){
        this.activity = activity;
    }

    @Override
    public void onResponse(BaseResponse<Object> response) {
        if (response == null) {
            activity.dismissProgressDialog();
            activity.showToast(activity.getString(R.string.hint_comm_error));
            return;
        }
        String retCode = response.getRetCode();
        String retMsg = response.getRetMsg();

        if ("0".equals(retCode)) {
            // 上报请假条
            activity.submitLeave(false);
        } else {
            activity.dismissProgressDialog();
            activity.showToast(retMsg);
        }
    }
}
