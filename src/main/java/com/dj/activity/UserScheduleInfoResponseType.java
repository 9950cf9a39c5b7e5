/*
 * TypeToken subclass that records BaseResponse<UserScheduleInfoResponse>, so Gson can deserialize
 * the schedule screen's user-info reply.
 */
package com.dj.activity;

import com.dj.net.bean.response.BaseResponse;
import com.dj.net.bean.response.UserScheduleInfoResponse;
import com.google.gson.reflect.TypeToken;

class UserScheduleInfoResponseType extends
        TypeToken<BaseResponse<UserScheduleInfoResponse>> {

    final MyScheduleActivity activity;

    UserScheduleInfoResponseType(MyScheduleActivity activity) {
        this.activity = activity;
    }
}
