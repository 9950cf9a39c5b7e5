/*
 * Gson type token capturing BaseResponse<Object>, so replies whose payload is left untyped can be
 * parsed.
 */
package com.dj.activity;

import com.dj.net.bean.response.BaseResponse;
import com.google.gson.reflect.TypeToken;

class ObjectResponseTypeB extends TypeToken<BaseResponse<Object>> {

    final ThemeTwoTaskDetailActivity activity;

    ObjectResponseTypeB(final ThemeTwoTaskDetailActivity activity) {
        this.activity = activity;
    }
}
