package com.dj.activity;

import com.dj.net.bean.response.BaseResponse;
import com.dj.net.bean.response.ResponsibilityListResponse;
import com.google.gson.reflect.TypeToken;

/**
 * Gson type token for BaseResponse<ResponsibilityListResponse>; as a subclass it keeps the generic
 * argument at run time. The activity field is only stored.
 */
class ResponsibilityListTypeToken extends TypeToken<BaseResponse<ResponsibilityListResponse>> {

    final PerformanceManualActivity activity;

    ResponsibilityListTypeToken(PerformanceManualActivity activity) {
        this.activity = activity;
    }
}
