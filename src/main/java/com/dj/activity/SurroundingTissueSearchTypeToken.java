/*
 * Gson TypeToken holding BaseResponse<OrganizationPositionResponse>, the same reply type the map
 * screen parses, so organization search replies keep their generic type.
 */
package com.dj.activity;

import com.dj.net.bean.response.BaseResponse;
import com.dj.net.bean.response.OrganizationPositionResponse;
import com.google.gson.reflect.TypeToken;

class SurroundingTissueSearchTypeToken extends TypeToken<BaseResponse<OrganizationPositionResponse>> {
    final SurroundingTissueSearchActivity activity;

    SurroundingTissueSearchTypeToken(SurroundingTissueSearchActivity surroundingTissueSearchActivity) {
        super();
        activity = surroundingTissueSearchActivity;
    }
}
