/*
 * Gson type token that keeps BaseResponse<WorkCalendarLimitResponse> at runtime so the reply with
 * five cycle lists parses.
 */
package com.dj.activity;

import com.dj.net.bean.response.BaseResponse;
import com.dj.net.bean.response.WorkCalendarLimitResponse;
import com.google.gson.reflect.TypeToken;

class WorkCalendarLimitResponseType extends TypeToken<BaseResponse<WorkCalendarLimitResponse>> {

    final WorkCalendarActivity activity;

    WorkCalendarLimitResponseType(final WorkCalendarActivity activity) {
        this.activity = activity;
    }
}
