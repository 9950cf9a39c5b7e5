/*
 * A Gson TypeToken subclass whose getType() keeps the full generic type BaseResponse<Object> for
 * parsing replies.
 */
package com.dj.activity;

import com.dj.net.bean.response.BaseResponse;
import com.google.gson.reflect.TypeToken;

class CommentDeskBaseResponseType extends TypeToken<BaseResponse<Object>> {
    final CommentDeskActivity activity;

    CommentDeskBaseResponseType(CommentDeskActivity activity) {
        this.activity = activity;
    }
}
