/*
 * Gson type token capturing BaseResponse<Object> for parsing the schedule alarm submission reply;
 * it also keeps the given activity.
 */
package com.dj.activity;

import com.dj.net.bean.response.BaseResponse;
import com.google.gson.reflect.TypeToken;

class ScheduleAlarmSubmitResponseType extends TypeToken<BaseResponse<Object>> {
    final MyScheduleAlarmActivity activity;

    ScheduleAlarmSubmitResponseType(MyScheduleAlarmActivity myScheduleAlarmActivity) {
        this.activity = myScheduleAlarmActivity;
    }
}
