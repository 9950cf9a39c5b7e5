/*
 * Subclassing TypeToken keeps the full generic type BaseResponse<WorkCalendarListResponse> at
 * runtime, so Gson can parse the nested response.
 */
package com.dj.activity;

import com.dj.net.bean.response.BaseResponse;
import com.dj.net.bean.response.WorkCalendarListResponse;
import com.google.gson.reflect.TypeToken;

class WorkCalendarListTypeToken extends TypeToken<BaseResponse<WorkCalendarListResponse>> {
  final WorkCalendarListActivity activity;

  WorkCalendarListTypeToken(WorkCalendarListActivity activity) {
    this.activity = activity;
  }
}
