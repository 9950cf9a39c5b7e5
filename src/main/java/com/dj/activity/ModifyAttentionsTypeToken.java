/*
 * Subclassing Gson's TypeToken keeps BaseResponse<ModifyAttentionsResponse> as a full generic type
 * at runtime for parsing the follow-change reply.
 */
package com.dj.activity;

import com.dj.net.bean.response.BaseResponse;
import com.dj.net.bean.response.ModifyAttentionsResponse;
import com.google.gson.reflect.TypeToken;

class ModifyAttentionsTypeToken extends TypeToken<BaseResponse<ModifyAttentionsResponse>> {

	final MyReportCardActivity activity;

	ModifyAttentionsTypeToken(MyReportCardActivity activity) {
		this.activity = activity;
	}
}
