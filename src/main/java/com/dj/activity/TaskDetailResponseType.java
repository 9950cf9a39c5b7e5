/*
 * Gson type token that captures BaseResponse<TaskDetailResponse>, the reply consumed by
 * TaskDetailResponseListener, and keeps its detail activity.
 */
package com.dj.activity;

import com.dj.net.bean.response.BaseResponse;
import com.dj.net.bean.response.TaskDetailResponse;
import com.google.gson.reflect.TypeToken;

class TaskDetailResponseType extends TypeToken<BaseResponse<TaskDetailResponse>>{
    final TaskDetailActivity activity;
    TaskDetailResponseType(TaskDetailActivity activity){
        this.activity =activity;
    }
}
