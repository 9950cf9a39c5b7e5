/*
 * Applies the server's latest alarm. On retCode "0", a null or empty alarm time cancels the
 * pending alarm; otherwise that time is scheduled with the task name as its message, and the
 * activity then finishes. Other codes only show the server message and leave the activity open.
 */
package com.dj.alarm;

import com.android.volley.Response;
import com.dj.R;
import com.dj.net.bean.response.BaseResponse;
import com.dj.net.bean.response.GetLatestAlarmResponse;

class LatestAlarmCallback implements Response.Listener<BaseResponse<GetLatestAlarmResponse>> {
  final AlarmActivity activity;

  LatestAlarmCallback(AlarmActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onResponse(final BaseResponse<GetLatestAlarmResponse> response) {
    if (response == null) {
      activity.dismissLoading();
      activity.showToast(activity.getString(R.string.system_data_error));
    } else {
      activity.dismissLoading();
      String retCode = response.getRetCode();
      String retMsg = response.getRetMsg();
      if ("0".equals(retCode)) {
        if (response.getResponse().getAlarmTime() == null || response.getResponse().getAlarmTime().isEmpty()) {
          AlarmScheduler.cancelAlarm(activity);
        } else {
          AlarmScheduler.scheduleAlarmOnDate(activity, response.getResponse().getAlarmTime(), response.getResponse().getTaskName());
        }
        // Finishing the activity also releases the wake lock in onPause, and cancels requests and
        // releases the player in onDestroy.
        activity.finish();
      } else {
        activity.dismissLoading();
        activity.showToast(retMsg);
      }
    }
  }
}
