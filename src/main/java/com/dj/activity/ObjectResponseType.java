/*
 * Gson type token that keeps the generic type BaseResponse<Object> for parsing replies with an
 * untyped payload.
 */
package com.dj.activity;

import com.dj.net.bean.response.BaseResponse;
import com.google.gson.reflect.TypeToken;

class ObjectResponseType extends TypeToken<BaseResponse<Object>> {

    final ThemeTwoTaskDetailActivity activity;

    ObjectResponseType(final ThemeTwoTaskDetailActivity activity) {
        this.activity = activity;
    }
}
