/*
 * Captures the full generic type BaseResponse<ModulesCountResponse> as a Gson TypeToken subclass,
 * so the module-count response can be parsed despite type erasure.
 */
package com.dj.fragment;

import com.dj.net.bean.response.BaseResponse;
import com.dj.net.bean.response.ModulesCountResponse;
import com.google.gson.reflect.TypeToken;

class ModulesCountTypeToken extends TypeToken<BaseResponse<ModulesCountResponse>> {

    final PartyResponsibleFragment fragment;

    ModulesCountTypeToken(PartyResponsibleFragment fragment) {
        this.fragment = fragment;
    }

}
