/*
 * Captures the full generic type BaseResponse<PersonalCenterResponse> as a Gson TypeToken
 * subclass, so the personal-center response can be parsed despite type erasure.
 */
package com.dj.fragment;

import com.dj.net.bean.response.BaseResponse;
import com.dj.net.bean.response.PersonalCenterResponse;
import com.google.gson.reflect.TypeToken;

class PersonalCenterTypeToken extends TypeToken<BaseResponse<PersonalCenterResponse>> {

    final PersonalFragment fragment;

    PersonalCenterTypeToken(PersonalFragment fragment) {
        this.fragment = fragment;
    }

}
