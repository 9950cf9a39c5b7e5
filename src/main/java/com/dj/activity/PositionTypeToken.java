package com.dj.activity;

import com.dj.net.bean.response.BaseResponse;
import com.dj.net.bean.response.PositionYearMonResponse;
import com.google.gson.reflect.TypeToken;

/**
 * Gson TypeToken for the position, year and month lists response.
 */
class PositionTypeToken extends TypeToken<BaseResponse<PositionYearMonResponse>> {

	final MyReportCardActivity activity;

	PositionTypeToken(MyReportCardActivity activity) {
		this.activity = activity;
	}
}
