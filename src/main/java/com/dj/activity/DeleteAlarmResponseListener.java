/*
 * Handles the reply to an alarm deletion on the alarm screen. The body is typed as Object and
 * never read. On code "0" it asks the activity for the latest alarm again. A null reply or any
 * other code shows a toast.
 */
package com.dj.activity;

import com.android.volley.Response;
import com.dj.R;
import com.dj.net.bean.response.BaseResponse;

class DeleteAlarmResponseListener implements
        Response.Listener<BaseResponse<Object>> {

    final MyScheduleAlarmActivity activity;

    DeleteAlarmResponseListener(MyScheduleAlarmActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(BaseResponse<Object> response) {

        if (response == null) {
            activity.dismissProgressDialog();
            activity.showToast(activity
                    .getString(R.string.system_data_error));
        } else {
            activity.dismissProgressDialog();
            String code = response.getRetCode();
            String msg = response.getRetMsg();

            if ("0".equals(code)) {

                activity.requestLatestAlarm();

            } else {
                activity.dismissProgressDialog();
                activity.showToast(msg);
            }
        }
    }
}
