/*
 * Subclassing TypeToken captures BaseResponse<Object> at runtime; postRequest passes getType() to
 * the request for parsing.
 */
package com.dj.views.pickphoto.activity;

import com.dj.net.bean.response.BaseResponse;
import com.google.gson.reflect.TypeToken;

class ResponseTypeToken extends TypeToken<BaseResponse<Object>> {
    final AlbumActivity activity;

    ResponseTypeToken(AlbumActivity activity) {
        this.activity = activity;
    }
}
