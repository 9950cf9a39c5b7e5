/*
 * A Gson TypeToken subclass capturing BaseResponse<GetTimeResponse>, so getType() describes the
 * time reply to the parser.
 */
package com.dj.activity;

import com.dj.net.bean.response.BaseResponse;
import com.dj.net.bean.response.GetTimeResponse;
import com.google.gson.reflect.TypeToken;

class GetTimeType extends TypeToken<BaseResponse<GetTimeResponse>> {
    final CreateTaskActivity activity;

    GetTimeType(CreateTaskActivity activity) {
        this.activity = activity;
    }
}
