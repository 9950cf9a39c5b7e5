/*
 * Gson type token capturing AppealResponse at runtime so JSON can be parsed into it.
 */
package com.dj.activity;

import com.dj.net.bean.response.AppealResponse;
import com.google.gson.reflect.TypeToken;

class AppealResponseType extends TypeToken<AppealResponse> {

    final AppealActivity activity;

    AppealResponseType(AppealActivity activity) {
        this.activity = activity;
    }
}
