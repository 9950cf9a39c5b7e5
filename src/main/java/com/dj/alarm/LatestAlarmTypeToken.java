/*
 * Subclassing TypeToken keeps BaseResponse<GetLatestAlarmResponse> as a full generic type at
 * runtime, so Gson can parse the alarm response.
 */
package com.dj.alarm;

import com.dj.net.bean.response.BaseResponse;
import com.dj.net.bean.response.GetLatestAlarmResponse;
import com.google.gson.reflect.TypeToken;

class LatestAlarmTypeToken extends TypeToken<BaseResponse<GetLatestAlarmResponse>> {
  final AlarmActivity activity;

  LatestAlarmTypeToken(AlarmActivity activity) {
    this.activity = activity;
  }
}
