/*
 * Gson TypeToken subclass carrying BaseResponse<LoginRegisterForgetResponse>, so the verification
 * reply's body, including the id stored as requestId, parses into a typed object.
 */
package com.dj.activity;

import com.dj.net.bean.response.BaseResponse;
import com.dj.net.bean.response.LoginRegisterForgetResponse;
import com.google.gson.reflect.TypeToken;

class RegisterForgetVerificationTypeToken extends TypeToken<BaseResponse<LoginRegisterForgetResponse>> {
    final RegisterForgetVerificationActivity activity;

    RegisterForgetVerificationTypeToken(RegisterForgetVerificationActivity registerForgetVerificationActivity) {
        this.activity = registerForgetVerificationActivity;
    }
}
