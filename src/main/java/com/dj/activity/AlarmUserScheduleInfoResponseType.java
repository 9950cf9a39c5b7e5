/*
 * TypeToken subclass that records BaseResponse<UserScheduleInfoResponse> as a full generic type,
 * so Gson can deserialize the alarm screen's schedule-info reply.
 */
package com.dj.activity;

import com.dj.net.bean.response.BaseResponse;
import com.dj.net.bean.response.UserScheduleInfoResponse;
import com.google.gson.reflect.TypeToken;

class AlarmUserScheduleInfoResponseType extends
        TypeToken<BaseResponse<UserScheduleInfoResponse>> {

    final MyScheduleAlarmActivity activity;

    AlarmUserScheduleInfoResponseType(MyScheduleAlarmActivity activity) {
        this.activity = activity;
    }
}
