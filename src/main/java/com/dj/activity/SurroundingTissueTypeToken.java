/*
 * Gson TypeToken carrying BaseResponse<OrganizationPositionResponse>, so nearby organization
 * replies parse with their generic type arguments kept.
 */
package com.dj.activity;

import com.dj.net.bean.response.BaseResponse;
import com.dj.net.bean.response.OrganizationPositionResponse;
import com.google.gson.reflect.TypeToken;

class SurroundingTissueTypeToken extends TypeToken<BaseResponse<OrganizationPositionResponse>> {
    final SurroundingTissueActivity activity;

    SurroundingTissueTypeToken(SurroundingTissueActivity surroundingTissueActivity) {
        super();
        activity = surroundingTissueActivity;
    }
}
