/*
 * A Gson TypeToken subclass capturing BaseResponse<CommentDeskResponse>, so getType() gives the
 * parser the full generic shape of a comment-list reply.
 */
package com.dj.activity;

import com.dj.net.bean.response.BaseResponse;
import com.dj.net.bean.response.CommentDeskResponse;
import com.google.gson.reflect.TypeToken;

class CommentDeskListType extends TypeToken<BaseResponse<CommentDeskResponse>> {
    final CommentDeskActivity activity;

    CommentDeskListType(CommentDeskActivity activity) {
        this.activity = activity;
    }
}
