/*
 * Captures the generic type BaseResponse<SharedLocationResponse> as a Gson TypeToken, so the reply
 * parses with its type arguments intact.
 */
package com.dj.activity;

import com.dj.net.bean.response.BaseResponse;
import com.dj.net.bean.response.SharedLocationResponse;
import com.google.gson.reflect.TypeToken;

class SharedLocationTypeToken extends TypeToken<BaseResponse<SharedLocationResponse>> {
    final SharedLocationActivity activity;

    SharedLocationTypeToken(SharedLocationActivity sharedlocationactivity) {
        super();
        activity = sharedlocationactivity;
    }
}
