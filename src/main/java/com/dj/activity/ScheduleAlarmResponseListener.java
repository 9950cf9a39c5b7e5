/*
 * Handles the server reply to a schedule alarm request. A missing reply shows the generic error
 * hint, retCode "0" triggers a fresh request for the latest alarm, and any other code shows the
 * server's message.
 */
package com.dj.activity;

import com.android.volley.Response;
import com.dj.R;
import com.dj.net.bean.response.BaseResponse;

class ScheduleAlarmResponseListener implements Response.Listener<BaseResponse<Object>> {
    final MyScheduleAlarmActivity activity;

    ScheduleAlarmResponseListener(MyScheduleAlarmActivity myScheduleAlarmActivity) {
        this.activity = myScheduleAlarmActivity;
    }

    @Override
    public void onResponse(BaseResponse<Object> baseResponse) {
        if (baseResponse == null) {
            this.activity.dismissProgressDialog();
            this.activity.showToast(this.activity.getString(R.string.error_hint));
            return;
        }
        this.activity.dismissProgressDialog();
        String retCode = baseResponse.getRetCode();
        String retMsg = baseResponse.getRetMsg();
        // Comparing from the literal sends a null retCode to the failure path instead of throwing.
        if ("0".equals(retCode)) {
            this.activity.requestLatestAlarm();
            return;
        }
        this.activity.dismissProgressDialog();
        this.activity.showToast(retMsg);
    }
}
