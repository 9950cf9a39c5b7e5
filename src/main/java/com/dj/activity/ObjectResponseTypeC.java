/*
 * Gson type token for BaseResponse<Object>, keeping the generic type that Gson needs at runtime
 * for parsing.
 */
package com.dj.activity;

import com.dj.net.bean.response.BaseResponse;
import com.google.gson.reflect.TypeToken;

class ObjectResponseTypeC extends TypeToken<BaseResponse<Object>> {

    final ThemeTwoTaskDetailActivity activity;

    ObjectResponseTypeC(final ThemeTwoTaskDetailActivity activity) {
        this.activity = activity;
    }
}
