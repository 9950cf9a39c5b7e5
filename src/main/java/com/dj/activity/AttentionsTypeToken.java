/*
 * Subclassing Gson's TypeToken keeps the generic type BaseResponse<AttentionsResponse> at runtime,
 * which type erasure would otherwise drop when a reply is parsed.
 */
package com.dj.activity;

import com.dj.net.bean.response.AttentionsResponse;
import com.dj.net.bean.response.BaseResponse;
import com.google.gson.reflect.TypeToken;

class AttentionsTypeToken extends TypeToken<BaseResponse<AttentionsResponse>> {

	final MyReportCardActivity activity;

	AttentionsTypeToken(MyReportCardActivity activity) {
		this.activity = activity;
	}
}
