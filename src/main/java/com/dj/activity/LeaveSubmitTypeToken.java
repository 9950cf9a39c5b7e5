/*
 * A TypeToken subclass that gives Gson the BaseResponse<Object> type for the leave submission
 * reply.
 */
package com.dj.activity;

import com.dj.net.bean.response.BaseResponse;
import com.google.gson.reflect.TypeToken;

class LeaveSubmitTypeToken extends TypeToken<BaseResponse<Object>>{
    final LeaveActivity activity;
    LeaveSubmitTypeToken(LeaveActivity activity){
        this.activity = activity;
    }
}
