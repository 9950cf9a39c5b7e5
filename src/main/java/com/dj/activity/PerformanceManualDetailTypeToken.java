/*
 * Gson type token for BaseResponse<PerformanceManualDetailResponse>; as a subclass, its generic
 * argument survives erasure. Its activity field is only stored.
 */
package com.dj.activity;

import com.dj.net.bean.response.BaseResponse;
import com.dj.net.bean.response.PerformanceManualDetailResponse;
import com.google.gson.reflect.TypeToken;

class PerformanceManualDetailTypeToken extends TypeToken<BaseResponse<PerformanceManualDetailResponse>> {

    final PerformanceManualDetailActivity activity;

    PerformanceManualDetailTypeToken(PerformanceManualDetailActivity activity) {
        this.activity = activity;
    }
}
