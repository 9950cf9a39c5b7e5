/*
 * Gson type token for BaseResponse<Object>; subclassing keeps the generic type at run time. The
 * activity is only stored.
 */
package com.dj.activity;

import com.dj.net.bean.response.BaseResponse;
import com.google.gson.reflect.TypeToken;

class NoticeResultTypeToken extends TypeToken<BaseResponse<Object>> {

    final NoticeActivity activity;

    NoticeResultTypeToken(NoticeActivity activity) {
        this.activity = activity;
    }
}
