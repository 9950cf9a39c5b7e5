/*
 * TypeToken subclass that records the full generic type BaseResponse<GetLatestAlarmResponse>, so
 * Gson can build the nested response object despite type erasure.
 */
package com.dj.activity;

import com.dj.net.bean.response.BaseResponse;
import com.dj.net.bean.response.GetLatestAlarmResponse;
import com.google.gson.reflect.TypeToken;

class AlarmLatestAlarmResponseType extends
        TypeToken<BaseResponse<GetLatestAlarmResponse>> {

    final MyScheduleAlarmActivity activity;

    AlarmLatestAlarmResponseType(MyScheduleAlarmActivity activity) {
        this.activity = activity;
    }
}
