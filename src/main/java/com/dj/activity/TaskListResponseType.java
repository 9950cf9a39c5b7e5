/*
 * Gson type token capturing BaseResponse<TaskListResponse>, so the task list reply parses with its
 * typed payload.
 */
package com.dj.activity;

import com.dj.net.bean.response.BaseResponse;
import com.dj.net.bean.response.TaskListResponse;
import com.google.gson.reflect.TypeToken;

class TaskListResponseType extends TypeToken<BaseResponse<TaskListResponse>> {
    final MyTaskActivity activity;

    TaskListResponseType(MyTaskActivity myTaskActivity) {
        this.activity = myTaskActivity;
    }
}
