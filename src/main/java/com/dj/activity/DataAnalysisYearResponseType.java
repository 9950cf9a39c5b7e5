/*
 * Gson type token for a BaseResponse wrapping DataAnalysisYearResponse, keeping the generic
 * argument available at runtime for parsing.
 */
package com.dj.activity;

import com.dj.net.bean.response.BaseResponse;
import com.dj.net.bean.response.DataAnalysisYearResponse;
import com.google.gson.reflect.TypeToken;

class DataAnalysisYearResponseType extends TypeToken<BaseResponse<DataAnalysisYearResponse>> {

    final DataAnalysisActivity activity;

    DataAnalysisYearResponseType(DataAnalysisActivity activity) {
        this.activity = activity;
    }
}
