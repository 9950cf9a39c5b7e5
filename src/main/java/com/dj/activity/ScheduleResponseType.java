/*
 * TypeToken subclass that records BaseResponse<GetScheduleResponse>, so Gson can deserialize the
 * day-schedule reply with its nested list.
 */
package com.dj.activity;

import com.dj.net.bean.response.BaseResponse;
import com.dj.net.bean.response.GetScheduleResponse;
import com.google.gson.reflect.TypeToken;

class ScheduleResponseType extends TypeToken<BaseResponse<GetScheduleResponse>> {

    final MyScheduleActivity activity;

    ScheduleResponseType(MyScheduleActivity activity) {
        this.activity = activity;
    }
}
