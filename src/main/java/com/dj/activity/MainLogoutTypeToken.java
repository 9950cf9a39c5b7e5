/*
 * A TypeToken subclass that gives Gson the BaseResponse<Object> type for the logout reply.
 */
package com.dj.activity;

import com.dj.net.bean.response.BaseResponse;
import com.google.gson.reflect.TypeToken;

class MainLogoutTypeToken extends TypeToken<BaseResponse<Object>>{

    final MainActivity activity;
    MainLogoutTypeToken(MainActivity activity){
        this.activity = activity;
    }
}
