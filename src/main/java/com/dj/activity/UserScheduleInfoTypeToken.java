package com.dj.activity;

import com.dj.net.bean.response.BaseResponse;
import com.dj.net.bean.response.UserScheduleInfoResponse;
import com.google.gson.reflect.TypeToken;

/**
 * Subclassing TypeToken captures BaseResponse<UserScheduleInfoResponse> so Gson can parse the
 * schedule reply.
 */
class UserScheduleInfoTypeToken extends TypeToken<BaseResponse<UserScheduleInfoResponse>>
{
    final MainActivity activity;

    UserScheduleInfoTypeToken(MainActivity activity) {
        this.activity = activity;
    }
}
