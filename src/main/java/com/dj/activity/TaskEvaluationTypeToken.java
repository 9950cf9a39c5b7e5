/*
 * Gson type token for TaskEvaluationResponse, the reply type TaskEvaluationResponseListener
 * receives. Subclassing TypeToken records that type for parsing.
 */
package com.dj.activity;

import com.dj.net.bean.response.TaskEvaluationResponse;
import com.google.gson.reflect.TypeToken;

class TaskEvaluationTypeToken extends TypeToken<TaskEvaluationResponse> {
    final TaskEvaluationDetailActivity activity;

    TaskEvaluationTypeToken(TaskEvaluationDetailActivity taskEvaluationDetailActivity) {
        super();
        activity = taskEvaluationDetailActivity;
    }
}
