/*
 * A TypeToken subclass that gives Gson the BaseResponse<PersonalCenterResponse> type for the
 * personal-center reply.
 */
package com.dj.activity;

import com.dj.net.bean.response.BaseResponse;
import com.dj.net.bean.response.PersonalCenterResponse;
import com.google.gson.reflect.TypeToken;

class PersonalCenterTypeToken extends TypeToken<BaseResponse<PersonalCenterResponse>>{
    final MainActivity activity;
    PersonalCenterTypeToken(MainActivity activity){
        this.activity = activity;
    }
}
