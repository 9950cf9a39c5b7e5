/*
 * Gson type token for a BaseResponse wrapping DataAnalysisYearMonthResponse, keeping the generic
 * argument available at runtime for parsing.
 */
package com.dj.activity;

import com.dj.net.bean.response.BaseResponse;
import com.dj.net.bean.response.DataAnalysisYearMonthResponse;
import com.google.gson.reflect.TypeToken;

class DataAnalysisMonthResponseType extends TypeToken<BaseResponse<DataAnalysisYearMonthResponse>> {

    final DataAnalysisActivity activity;

    DataAnalysisMonthResponseType(DataAnalysisActivity activity) {
        this.activity = activity;
    }
}
