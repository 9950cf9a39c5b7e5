/*
 * A named TypeToken subclass keeps BaseResponse<LoginRegisterForgetResponse> readable at run time
 * through its generic superclass. Gson can then parse the forced password change reply with its
 * full parameterized type.
 */
package com.dj.activity;

import com.dj.net.bean.response.BaseResponse;
import com.dj.net.bean.response.LoginRegisterForgetResponse;
import com.google.gson.reflect.TypeToken;

class ForceChangePasswordTypeToken extends TypeToken<BaseResponse<LoginRegisterForgetResponse>>{
    final ForceChangePasswordActivity activity;
    ForceChangePasswordTypeToken(ForceChangePasswordActivity activity){
        this.activity = activity;
    }
}
