/*
 * Gson type token that keeps BaseResponse<TaskDetailResponse> at runtime so the task detail reply
 * parses into its typed payload.
 */
package com.dj.activity;

import com.dj.net.bean.response.BaseResponse;
import com.dj.net.bean.response.TaskDetailResponse;
import com.google.gson.reflect.TypeToken;

/**
 * Response type for task item detail.
 */
class TaskDetailResponseType2 extends TypeToken<BaseResponse<TaskDetailResponse>> {

    final ThemeTwoTaskDetailActivity activity;

    TaskDetailResponseType2(final ThemeTwoTaskDetailActivity activity) {
        this.activity = activity;
    }
}
