/*
 * Gson type token for BaseResponse<NoticeListResponse>; because it is a subclass, the generic
 * argument is available at run time. The activity field is only stored.
 */
package com.dj.activity;

import com.dj.net.bean.response.BaseResponse;
import com.dj.net.bean.response.NoticeListResponse;
import com.google.gson.reflect.TypeToken;

class NoticeListTypeToken extends TypeToken<BaseResponse<NoticeListResponse>> {

    final NoticeActivity activity;

    NoticeListTypeToken(NoticeActivity activity) {
        this.activity = activity;
    }
}
