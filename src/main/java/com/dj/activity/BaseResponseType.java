/*
 * Gson type token for a raw BaseResponse with no payload type, holding its detail activity.
 */
package com.dj.activity;

import com.dj.net.bean.response.BaseResponse;
import com.google.gson.reflect.TypeToken;

class BaseResponseType extends TypeToken<BaseResponse> {
    final TaskDetailActivity activity;

    BaseResponseType(TaskDetailActivity activity){
        this.activity = activity;
    }
}
