/*
 * A named TypeToken subclass keeps BaseResponse<DoFindAuthInFoResponse> available at run time, so
 * Gson can parse the authentication-record reply.
 */
package com.dj.activity;

import com.dj.net.bean.response.BaseResponse;
import com.dj.net.bean.response.DoFindAuthInFoResponse;
import com.google.gson.reflect.TypeToken;

class IdentityAuthTypeToken extends TypeToken<BaseResponse<DoFindAuthInFoResponse>>{
    final IdentityAuthenticationActivity activity;
    IdentityAuthTypeToken(IdentityAuthenticationActivity activity){
        this.activity = activity;
    }
}
