/*
 * TypeToken subclass that records BaseResponse<GetLatestAlarmResponse>, so Gson can deserialize
 * the schedule screen's latest-alarm reply.
 */
package com.dj.activity;

import com.dj.net.bean.response.BaseResponse;
import com.dj.net.bean.response.GetLatestAlarmResponse;
import com.google.gson.reflect.TypeToken;

class LatestAlarmResponseType extends
        TypeToken<BaseResponse<GetLatestAlarmResponse>> {

    final MyScheduleActivity activity;

    LatestAlarmResponseType(MyScheduleActivity activity) {
        this.activity = activity;
    }
}
