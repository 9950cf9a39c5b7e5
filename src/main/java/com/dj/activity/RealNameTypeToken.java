/*
 * A TypeToken subclass that gives Gson the RealNameResponse type for the real-name submission
 * reply.
 */
package com.dj.activity;

import com.dj.net.bean.response.RealNameResponse;
import com.google.gson.reflect.TypeToken;

class RealNameTypeToken extends TypeToken<RealNameResponse> {
    final IdentityAuthenticationActivity activity;
    RealNameTypeToken(IdentityAuthenticationActivity activity){
        this.activity = activity;
    }
}
