/*
 * Gson TypeToken subclass that gives BaseResponse<ResponsibilityListResponse> as the parse type,
 * so the duty manual results and the totalPages string arrive in a typed body.
 */
package com.dj.activity;

import com.dj.net.bean.response.BaseResponse;
import com.dj.net.bean.response.ResponsibilityListResponse;
import com.google.gson.reflect.TypeToken;

class ResponsibilitySearchTypeToken extends TypeToken<BaseResponse<ResponsibilityListResponse>> {
    final ResponsibilitySearchActivity activity;

    ResponsibilitySearchTypeToken(ResponsibilitySearchActivity responsibilitySearchActivity) {
        this.activity = responsibilitySearchActivity;
    }
}
