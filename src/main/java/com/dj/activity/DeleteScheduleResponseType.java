/*
 * TypeToken subclass that records BaseResponse<Object>, so Gson can parse a delete reply whose
 * body is never read.
 */
package com.dj.activity;

import com.dj.net.bean.response.BaseResponse;
import com.google.gson.reflect.TypeToken;

class DeleteScheduleResponseType extends TypeToken<BaseResponse<Object>> {

    final MyScheduleActivity activity;

    DeleteScheduleResponseType(MyScheduleActivity activity) {
        this.activity = activity;
    }
}
