package com.dj.activity;

import com.dj.net.bean.response.BaseResponse;
import com.dj.net.bean.response.DebriefingEvaluationResponse;
import com.google.gson.reflect.TypeToken;

/**
 * Gson type token for a BaseResponse wrapping DebriefingEvaluationResponse, so the comment list
 * reply can be parsed with its generic type.
 */
class DebriefingEvaluationResponseType extends TypeToken<BaseResponse<DebriefingEvaluationResponse>> {

    final DebriefingEvaluationActivity activity;

    DebriefingEvaluationResponseType(DebriefingEvaluationActivity activity) {
        this.activity = activity;
    }
}
