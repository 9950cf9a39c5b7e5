/*
 * Keeps the local alarm in step with the server's latest alarm. A retCode "0" reply with a
 * non-empty alarmTime passes that time and the task name to AlarmScheduler.scheduleAlarmOnDate. A
 * null or empty time goes to AlarmScheduler.cancelAlarm, and any other retCode shows the server
 * message.
 */
package com.dj.activity;

import com.dj.R;
import com.dj.alarm.AlarmScheduler;
import com.dj.net.bean.response.BaseResponse;
import com.dj.net.bean.response.GetLatestAlarmResponse;

class LatestAlarmListener
        implements com.android.volley.Response.Listener<BaseResponse<GetLatestAlarmResponse>>
{
    final MainActivity activity;

    LatestAlarmListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(BaseResponse<GetLatestAlarmResponse> response)
    {
        if (response == null) {
            this.activity.dismissProgressDialog();
            this.activity.showToast(this.activity.getString(R.string.system_data_error));
            return;
        }
        this.activity.dismissProgressDialog();

        String errorCode = response.getRetCode();
        String message = response.getRetMsg();

        if ("0".equals(errorCode)) {
            // Null and "" both count as no alarm, so either reaches the cancel path instead of
            // being handed to the scheduler.
            if ((response.getResponse().getAlarmTime() != null) &&
                    (!response.getResponse().getAlarmTime().isEmpty()))
            {
                AlarmScheduler.scheduleAlarmOnDate(this.activity, response.getResponse().getAlarmTime(), response.getResponse().getTaskName());
            }
            else
            {
                AlarmScheduler.cancelAlarm(this.activity);
            }
        }
        else
        {
            this.activity.dismissProgressDialog();
            this.activity.showToast(message);
        }
    }
}
