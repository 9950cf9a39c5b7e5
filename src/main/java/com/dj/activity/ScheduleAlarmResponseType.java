/*
 * Gson type token that captures BaseResponse<Object>, so a reply parses with its full generic
 * type; it also keeps the activity passed in.
 */
package com.dj.activity;

import com.dj.net.bean.response.BaseResponse;
import com.google.gson.reflect.TypeToken;

class ScheduleAlarmResponseType extends TypeToken<BaseResponse<Object>> {
    final MyScheduleAlarmActivity activity;

    ScheduleAlarmResponseType(MyScheduleAlarmActivity myScheduleAlarmActivity) {
        this.activity = myScheduleAlarmActivity;
    }
}
