/*
 * Subclassing TypeToken captures the nested generic type BaseResponse<AssignedTaskDetailResponse>,
 * which a plain Class object cannot express, so Gson can parse the detail reply.
 */
package com.dj.activity;

import com.dj.net.bean.response.AssignedTaskDetailResponse;
import com.dj.net.bean.response.BaseResponse;
import com.google.gson.reflect.TypeToken;

class AssignedTaskDetailTypeToken extends TypeToken<BaseResponse<AssignedTaskDetailResponse>>
{
    final MissionAssignByMeDetailActivity activity;

    AssignedTaskDetailTypeToken(MissionAssignByMeDetailActivity activity) {
        this.activity = activity;
    }
}
