/*
 * Gson TypeToken subclass capturing BaseResponse<LoginRegisterForgetResponse>, so the register or
 * reset reply's body parses into a LoginRegisterForgetResponse.
 */
package com.dj.activity;

import com.dj.net.bean.response.BaseResponse;
import com.dj.net.bean.response.LoginRegisterForgetResponse;
import com.google.gson.reflect.TypeToken;

class RegisterForgetPasswordTypeToken extends TypeToken<BaseResponse<LoginRegisterForgetResponse>> {
    final RegisterForgetPasswordActivity activity;

    RegisterForgetPasswordTypeToken(RegisterForgetPasswordActivity registerForgetPasswordActivity) {
        this.activity = registerForgetPasswordActivity;
    }
}
