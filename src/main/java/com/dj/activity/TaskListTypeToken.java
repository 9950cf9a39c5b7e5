/*
 * Subclassing TypeToken captures BaseResponse<TaskListResponse> so Gson can parse a task list
 * page.
 */
package com.dj.activity;

import com.dj.net.bean.response.BaseResponse;
import com.dj.net.bean.response.TaskListResponse;
import com.google.gson.reflect.TypeToken;

class TaskListTypeToken extends TypeToken<BaseResponse<TaskListResponse>>
{
    final MissionAssignByMeActivity activity;

    TaskListTypeToken(MissionAssignByMeActivity activity) {
        this.activity = activity;
    }
}
