/*
 * Gson TypeToken subclass that sets BaseResponse<LoginRegisterForgetResponse> as the parse target
 * for the phone-check reply of the register and reset flows.
 */
package com.dj.activity;

import com.dj.net.bean.response.BaseResponse;
import com.dj.net.bean.response.LoginRegisterForgetResponse;
import com.google.gson.reflect.TypeToken;

class RegisterForgetPhoneTypeToken extends TypeToken<BaseResponse<LoginRegisterForgetResponse>> {
    final RegisterForgetPhoneActivity activity;

    RegisterForgetPhoneTypeToken(RegisterForgetPhoneActivity registerForgetPhoneActivity) {
        this.activity = registerForgetPhoneActivity;
    }
}
