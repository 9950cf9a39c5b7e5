/*
 * Captures the full generic type BaseResponse<UserScheduleInfoResponse> as a Gson TypeToken
 * subclass, so the schedule response can be parsed despite type erasure.
 */
package com.dj.fragment;

import com.dj.net.bean.response.BaseResponse;
import com.dj.net.bean.response.UserScheduleInfoResponse;
import com.google.gson.reflect.TypeToken;

class UserScheduleInfoTypeToken extends TypeToken<BaseResponse<UserScheduleInfoResponse>> {

    final PersonalFragment fragment;

    UserScheduleInfoTypeToken(PersonalFragment fragment) {
        this.fragment = fragment;
    }

}
