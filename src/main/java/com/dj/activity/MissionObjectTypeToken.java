/*
 * Subclassing TypeToken captures BaseResponse<Object> so Gson can parse replies with an untyped
 * payload.
 */
package com.dj.activity;

import com.dj.net.bean.response.BaseResponse;
import com.google.gson.reflect.TypeToken;

class MissionObjectTypeToken extends TypeToken<BaseResponse<Object>>
{
    final MissionAssignByMeActivity activity;

    MissionObjectTypeToken(MissionAssignByMeActivity activity) {
        this.activity = activity;
    }
}
