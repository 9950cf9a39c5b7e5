package com.dj.activity;

import com.dj.net.bean.response.ClickLikeEvaluationResponse;
import com.google.gson.reflect.TypeToken;

/**
 * Type token for a reply type that is not wrapped in BaseResponse.
 */
class ClickLikeEvaluationType extends TypeToken<ClickLikeEvaluationResponse> {
    final TaskDetailActivity activity;
    ClickLikeEvaluationType(TaskDetailActivity activity){
        this.activity =activity;
    }
}
