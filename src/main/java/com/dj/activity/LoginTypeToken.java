/*
 * A TypeToken subclass that gives Gson the full BaseResponse<LoginRegisterForgetResponse> type for
 * parsing login replies.
 */
package com.dj.activity;

import com.dj.net.bean.response.BaseResponse;
import com.dj.net.bean.response.LoginRegisterForgetResponse;
import com.google.gson.reflect.TypeToken;

class LoginTypeToken extends TypeToken<BaseResponse<LoginRegisterForgetResponse>> {

    final LoginActivity activity;
    LoginTypeToken(LoginActivity activity){
        this.activity = activity;
    }
}
