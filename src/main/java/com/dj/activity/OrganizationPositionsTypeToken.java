/*
 * Gson type token for BaseResponse<OrganizationalPositionsResponse>; as a subclass it keeps the
 * full generic type for deserialization. The stored activity is not read here.
 */
package com.dj.activity;

import com.dj.net.bean.response.BaseResponse;
import com.dj.net.bean.response.OrganizationalPositionsResponse;
import com.google.gson.reflect.TypeToken;

class OrganizationPositionsTypeToken extends TypeToken<BaseResponse<OrganizationalPositionsResponse>> {

    final OrganizationAuthenticationActivity activity;

    OrganizationPositionsTypeToken(OrganizationAuthenticationActivity activity) {
        this.activity = activity;
    }
}
