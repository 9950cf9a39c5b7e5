/*
 * Gson type token capturing BaseResponse<MyShareDetailResponse>, so the share detail reply parses
 * into its typed payload.
 */
package com.dj.activity;

import com.dj.net.bean.response.BaseResponse;
import com.dj.net.bean.response.MyShareDetailResponse;
import com.google.gson.reflect.TypeToken;

class ShareDetailResponseType extends TypeToken<BaseResponse<MyShareDetailResponse>> {
    final MyShareDetailActivity activity;

    ShareDetailResponseType(MyShareDetailActivity myShareDetailActivity) {
        this.activity = myShareDetailActivity;
    }
}
