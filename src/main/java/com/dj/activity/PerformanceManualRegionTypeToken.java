/*
 * Gson type token for BaseResponse<RegionResponse>; subclassing keeps the full generic type at run
 * time. The activity reference is stored but not read.
 */
package com.dj.activity;

import com.dj.net.bean.response.BaseResponse;
import com.dj.net.bean.response.RegionResponse;
import com.google.gson.reflect.TypeToken;

class PerformanceManualRegionTypeToken extends TypeToken<BaseResponse<RegionResponse>> {

    final PerformanceManualActivity activity;

    PerformanceManualRegionTypeToken(PerformanceManualActivity activity) {
        this.activity = activity;
    }
}
