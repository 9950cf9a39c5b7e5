/*
 * Gson type token for a BaseResponse wrapping EvaluateDetailResponse, so evaluation detail replies
 * keep their generic type when parsed.
 */
package com.dj.activity;

import com.dj.net.bean.response.BaseResponse;
import com.dj.net.bean.response.EvaluateDetailResponse;
import com.google.gson.reflect.TypeToken;

class EvaluateDetailResponseType extends TypeToken<BaseResponse<EvaluateDetailResponse>> {

    final EvaluationDetailActivity activity;

    EvaluateDetailResponseType(EvaluationDetailActivity activity) {
        this.activity = activity;
    }
}
