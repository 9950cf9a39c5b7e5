/*
 * Gson TypeToken subclass for the raw BaseResponse type, with no type argument given for the reply
 * body.
 */
package com.dj.activity;

import com.dj.net.bean.response.BaseResponse;
import com.google.gson.reflect.TypeToken;

class ReadingContentTypeToken extends TypeToken<BaseResponse> {
    final ReadingContentActivity activity;

    ReadingContentTypeToken(ReadingContentActivity readingContentActivity) {
        this.activity = readingContentActivity;
    }
}
