/*
 * Gson type token for a BaseResponse whose payload type is Object, used for finish replies.
 */
package com.dj.activity;

import com.dj.net.bean.response.BaseResponse;
import com.google.gson.reflect.TypeToken;

class TaskFinishResponseType extends TypeToken<BaseResponse<Object>> {
    final TaskDetailActivity activity;
    TaskFinishResponseType(TaskDetailActivity activity){
        this.activity =activity;
    }
}
