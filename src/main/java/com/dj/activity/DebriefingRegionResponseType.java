package com.dj.activity;

import com.dj.net.bean.response.BaseResponse;
import com.dj.net.bean.response.RegionResponse;
import com.google.gson.reflect.TypeToken;

/**
 * Gson type token for a BaseResponse wrapping RegionResponse, so the region list reply keeps its
 * generic type when parsed.
 */
class DebriefingRegionResponseType extends TypeToken<BaseResponse<RegionResponse>> {

    final DebriefingActivity activity;

    DebriefingRegionResponseType(DebriefingActivity activity) {
        this.activity = activity;
    }
}
