/*
 * Gson type token for BaseResponse<TaskListResponse>, the reply type TaskListResponseListener3
 * receives. It keeps the generic argument available at runtime.
 */
package com.dj.activity;

import com.dj.net.bean.response.BaseResponse;
import com.dj.net.bean.response.TaskListResponse;
import com.google.gson.reflect.TypeToken;

class TaskListTypeToken2 extends TypeToken<BaseResponse<TaskListResponse>> {
    final TaskEvaluationActivity activity;

    TaskListTypeToken2(TaskEvaluationActivity taskEvaluationActivity) {
        super();
        activity = taskEvaluationActivity;
    }
}
