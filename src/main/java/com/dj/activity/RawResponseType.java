/*
 * Gson type token for the raw BaseResponse, for replies that are parsed without any typed payload.
 */
package com.dj.activity;

import com.dj.net.bean.response.BaseResponse;
import com.google.gson.reflect.TypeToken;

/**
 * Response type for raw type response.
 */
class RawResponseType extends TypeToken<BaseResponse> {

    final ThemeTwoTaskDetailActivity activity;

    RawResponseType(final ThemeTwoTaskDetailActivity activity) {
        this.activity = activity;
    }
}
