/*
 * Gson type token for BaseResponse<TaskEvaluationDetailResponse>. Subclassing TypeToken keeps the
 * generic type argument that erasure would otherwise drop at runtime.
 */
package com.dj.activity;

import com.dj.net.bean.response.BaseResponse;
import com.dj.net.bean.response.TaskEvaluationDetailResponse;
import com.google.gson.reflect.TypeToken;

class TaskEvaluationDetailTypeToken extends TypeToken<BaseResponse<TaskEvaluationDetailResponse>> {
    final TaskEvaluationDetailActivity activity;

    TaskEvaluationDetailTypeToken(TaskEvaluationDetailActivity taskEvaluationDetailActivity) {
        super();
        activity = taskEvaluationDetailActivity;
    }
}
