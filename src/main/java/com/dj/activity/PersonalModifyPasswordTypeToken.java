/*
 * Gson TypeToken subclass naming ModifyPasswordResponse as the type the change-password reply is
 * parsed into.
 */
package com.dj.activity;

import com.dj.net.bean.response.ModifyPasswordResponse;
import com.google.gson.reflect.TypeToken;

class PersonalModifyPasswordTypeToken extends TypeToken<ModifyPasswordResponse> {
    final PersonalModifyPasswordActivity activity;

    PersonalModifyPasswordTypeToken(PersonalModifyPasswordActivity personalModifyPasswordActivity) {
        this.activity = personalModifyPasswordActivity;
    }
}
