/*
 * Keeps the device alarm in step with the server's latest alarm on the schedule screen. On code
 * "0", a non-empty alarm time is scheduled with the task name through AlarmScheduler, and a null
 * or empty time cancels the alarm. Unlike the alarm screen's listener, nothing further is
 * requested afterwards. Null replies and other codes show a toast.
 */
package com.dj.activity;

import com.android.volley.Response;
import com.dj.R;
import com.dj.alarm.AlarmScheduler;
import com.dj.net.bean.response.BaseResponse;
import com.dj.net.bean.response.GetLatestAlarmResponse;

class LatestAlarmResponseListener implements
        Response.Listener<BaseResponse<GetLatestAlarmResponse>> {

    final MyScheduleActivity activity;

    LatestAlarmResponseListener(MyScheduleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(BaseResponse<GetLatestAlarmResponse> response) {

        if (response == null) {
            activity.dismissProgressDialog();
            activity.showToast(activity.getString(R.string.system_data_error));
        } else {
            activity.dismissProgressDialog();
            String code = response.getRetCode();
            String msg = response.getRetMsg();

            // The code is compared as a string, so only "0" counts as success; a null code falls
            // into the error branch.
            if ("0".equals(code)) {
                if (response.getResponse().getAlarmTime() != null
                        && !response.getResponse().getAlarmTime().isEmpty()) {
                    AlarmScheduler.scheduleAlarmOnDate(
                            activity,
                            response.getResponse().getAlarmTime(),
                            response.getResponse().getTaskName());
                } else {
                    AlarmScheduler.cancelAlarm(activity);
                }
            } else {
                activity.dismissProgressDialog();
                activity.showToast(msg);
            }
        }
    }
}
