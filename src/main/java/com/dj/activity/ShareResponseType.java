/*
 * Gson type token capturing BaseResponse<Object> for parsing the share submission reply.
 */
package com.dj.activity;

import com.dj.net.bean.response.BaseResponse;
import com.google.gson.reflect.TypeToken;

class ShareResponseType extends TypeToken<BaseResponse<Object>> {
    final MyShareActivity activity;

    ShareResponseType(MyShareActivity myShareActivity) {
        this.activity = myShareActivity;
    }
}
