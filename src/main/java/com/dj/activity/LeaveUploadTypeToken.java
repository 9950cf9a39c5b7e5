/*
 * A TypeToken subclass that gives Gson the BaseResponse<Object> type for the leave upload reply.
 */
package com.dj.activity;

import com.dj.net.bean.response.BaseResponse;
import com.google.gson.reflect.TypeToken;

class LeaveUploadTypeToken extends TypeToken<BaseResponse<Object>> {
    final LeaveActivity activity;
    LeaveUploadTypeToken(LeaveActivity activity){
        this.activity = activity;
    }
}
