/*
 * A Gson TypeToken subclass that records the generic type BaseResponse<Object> so getType() can
 * drive parsing.
 */
package com.dj.activity;

import com.dj.net.bean.response.BaseResponse;
import com.google.gson.reflect.TypeToken;

class CommentDeskSimpleType extends TypeToken<BaseResponse<Object>> {
    final CommentDeskActivity activity;

    CommentDeskSimpleType(CommentDeskActivity activity) {
        this.activity = activity;
    }
}
