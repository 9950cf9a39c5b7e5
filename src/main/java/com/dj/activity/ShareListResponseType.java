/*
 * Gson type token capturing BaseResponse<MyShareListResponse>, so the share list reply parses with
 * its typed payload.
 */
package com.dj.activity;

import com.dj.net.bean.response.BaseResponse;
import com.dj.net.bean.response.MyShareListResponse;
import com.google.gson.reflect.TypeToken;

class ShareListResponseType extends TypeToken<BaseResponse<MyShareListResponse>> {
    final MyShareListActivity activity;

    ShareListResponseType(MyShareListActivity myShareListActivity) {
        this.activity = myShareListActivity;
    }
}
