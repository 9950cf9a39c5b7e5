/*
 * Subclassing TypeToken fixes the generic type AppealApplicationResponse, so Gson can recover it
 * at runtime and parse the reply into it.
 */
package com.dj.activity;

import com.dj.net.bean.response.AppealApplicationResponse;
import com.google.gson.reflect.TypeToken;

class AppealApplicationTypeToken extends TypeToken<AppealApplicationResponse>
{
    final MissionAssignByMeDetailActivity activity;

    AppealApplicationTypeToken(MissionAssignByMeDetailActivity activity) {
        this.activity = activity;
    }
}
