/*
 * Subclassing Gson's TypeToken keeps BaseResponse<MyReportCardResponse> as a full generic type at
 * runtime for parsing.
 */
package com.dj.activity;

import com.dj.net.bean.response.BaseResponse;
import com.dj.net.bean.response.MyReportCardResponse;
import com.google.gson.reflect.TypeToken;

class ReportCardTypeToken extends TypeToken<BaseResponse<MyReportCardResponse>> {

	final MyReportCardActivity activity;

	ReportCardTypeToken(MyReportCardActivity activity) {
		this.activity = activity;
	}
}
