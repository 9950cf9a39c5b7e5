/*
 * Gson TypeToken subclass that names BaseResponse<ResponsibilityOrganizationResponse> as the parse
 * type, so the organization list and its totalPages string arrive in a typed body.
 */
package com.dj.activity;

import com.dj.net.bean.response.BaseResponse;
import com.dj.net.bean.response.ResponsibilityOrganizationResponse;
import com.google.gson.reflect.TypeToken;

class ResponsibilityOrganizationTypeToken extends TypeToken<BaseResponse<ResponsibilityOrganizationResponse>> {
    final ResponsibilityOrganizationActivity activity;

    ResponsibilityOrganizationTypeToken(ResponsibilityOrganizationActivity responsibilityOrganizationActivity) {
        this.activity = responsibilityOrganizationActivity;
    }
}
