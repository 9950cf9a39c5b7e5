/*
 * Subclassing Gson's TypeToken keeps BaseResponse<RankResponse> as a full generic type at runtime
 * for parsing.
 */
package com.dj.activity;

import com.dj.net.bean.response.BaseResponse;
import com.dj.net.bean.response.RankResponse;
import com.google.gson.reflect.TypeToken;

class RankTypeToken extends TypeToken<BaseResponse<RankResponse>> {

	final MyReportCardActivity activity;

	RankTypeToken(MyReportCardActivity activity) {
		this.activity = activity;
	}
}
