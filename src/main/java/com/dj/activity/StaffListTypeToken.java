/*
 * Gson TypeToken that keeps the full generic type BaseResponse<StaffListResponse> for parsing
 * staff list replies.
 */
package com.dj.activity;

import com.dj.net.bean.response.BaseResponse;
import com.dj.net.bean.response.StaffListResponse;
import com.google.gson.reflect.TypeToken;

class StaffListTypeToken extends TypeToken<BaseResponse<StaffListResponse>> {
    final StaffListActivity activity;

    StaffListTypeToken(StaffListActivity staffListActivity) {
        super();
        activity = staffListActivity;
    }
}
