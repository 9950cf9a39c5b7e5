/*
 * Subclassing TypeToken captures BaseResponse<GetLatestAlarmResponse> so that Gson can parse the
 * alarm reply.
 */
package com.dj.activity;

import com.dj.net.bean.response.BaseResponse;
import com.dj.net.bean.response.GetLatestAlarmResponse;
import com.google.gson.reflect.TypeToken;

class LatestAlarmTypeToken extends TypeToken<BaseResponse<GetLatestAlarmResponse>>
{
    final MainActivity activity;

    LatestAlarmTypeToken(MainActivity activity) {
        this.activity = activity;
    }
}
