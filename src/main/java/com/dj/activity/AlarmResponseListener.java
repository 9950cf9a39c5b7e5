/*
 * Handles the latest-alarm reply on the alarm screen and closes the progress dialog in every case.
 * On return code "0" it schedules a device alarm for the returned time and task name, or cancels
 * the alarm when no time came back, and then calls requestScheduleInfo. A null reply or any other
 * code shows a toast, and the chain stops there.
 */
package com.dj.activity;

import com.android.volley.Response;
import com.dj.R;
import com.dj.alarm.AlarmScheduler;
import com.dj.net.bean.response.BaseResponse;
import com.dj.net.bean.response.GetLatestAlarmResponse;

class AlarmResponseListener implements
        Response.Listener<BaseResponse<GetLatestAlarmResponse>> {

    final MyScheduleAlarmActivity activity;

    AlarmResponseListener(MyScheduleAlarmActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(BaseResponse<GetLatestAlarmResponse> response) {

        if (response == null) {
            activity.dismissProgressDialog();
            activity.showToast(activity
                    .getString(R.string.system_data_error));
        } else {
            activity.dismissProgressDialog();
            String code = response.getRetCode();
            String msg = response.getRetMsg();

            if ("0".equals(code)) {

                // A null or empty alarm time means nothing is pending, so the alarm is cancelled
                // instead of scheduled.
                if (response.getResponse().getAlarmTime() != null
                        && !response.getResponse().getAlarmTime().isEmpty()) {

                    AlarmScheduler.scheduleAlarmOnDate(
                            activity,
                            response.getResponse().getAlarmTime(),
                            response.getResponse().getTaskName());
                } else {
                    AlarmScheduler.cancelAlarm(activity);
                }

                activity.requestScheduleInfo();
            } else {
                activity.dismissProgressDialog();
                activity.showToast(msg);
            }
        }
    }
}
