/*
 * Gson TypeToken capturing BaseResponse<OrganizationPositionResponse> for parsing replies; the
 * fragment field is only stored.
 */
package com.dj.fragment;

import com.dj.net.bean.response.BaseResponse;
import com.dj.net.bean.response.OrganizationPositionResponse;
import com.google.gson.reflect.TypeToken;

class OrganizationResponseType extends TypeToken<BaseResponse<OrganizationPositionResponse>> {

	final InfoFragment fragment;

	OrganizationResponseType(InfoFragment fragment) {
		this.fragment = fragment;
	}
}
