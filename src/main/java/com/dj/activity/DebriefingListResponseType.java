package com.dj.activity;

import com.dj.net.bean.response.BaseResponse;
import com.dj.net.bean.response.DebriefingListResponse;
import com.google.gson.reflect.TypeToken;

/**
 * Gson type token for a BaseResponse wrapping DebriefingListResponse, so report list replies keep
 * their generic type when parsed.
 */
class DebriefingListResponseType extends TypeToken<BaseResponse<DebriefingListResponse>> {

    final DebriefingActivity activity;

    DebriefingListResponseType(DebriefingActivity activity) {
        this.activity = activity;
    }
}
