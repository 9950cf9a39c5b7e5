/*
 * Gson type token that keeps BaseResponse<WorkCalendarDetailResponse> at runtime so the detail
 * reply parses into its typed payload.
 */
package com.dj.activity;

import com.dj.net.bean.response.BaseResponse;
import com.dj.net.bean.response.WorkCalendarDetailResponse;
import com.google.gson.reflect.TypeToken;

class WorkCalendarDetailResponseType extends TypeToken<BaseResponse<WorkCalendarDetailResponse>> {

    final WorkCalendarDetailActivity activity;

    WorkCalendarDetailResponseType(final WorkCalendarDetailActivity activity) {
        this.activity = activity;
    }
}
