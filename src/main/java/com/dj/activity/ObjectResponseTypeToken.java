/*
 * Subclassing TypeToken captures BaseResponse<Object> for MainActivity's replies with an untyped
 * payload.
 */
package com.dj.activity;

import com.dj.net.bean.response.BaseResponse;
import com.google.gson.reflect.TypeToken;

class ObjectResponseTypeToken extends TypeToken<BaseResponse<Object>>
{
    final MainActivity activity;

    ObjectResponseTypeToken(MainActivity activity) {
        this.activity = activity;
    }
}
