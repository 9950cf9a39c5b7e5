/*
 * Loads one day's schedules into the schedule screen. On code "0" with a body, it replaces the
 * activity's schedules with the returned list. If that list is not null, it pushes the list into
 * the adapter and attaches the adapter to the list view. A null list leaves the activity field
 * null and the old rows on screen.
 */
package com.dj.activity;

import com.android.volley.Response;
import com.dj.R;
import com.dj.net.bean.response.BaseResponse;
import com.dj.net.bean.response.GetScheduleResponse;

class GetScheduleResponseListener implements Response.Listener<BaseResponse<GetScheduleResponse>> {

    final MyScheduleActivity activity;

    GetScheduleResponseListener(MyScheduleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(BaseResponse<GetScheduleResponse> response) {

        if (response == null) {
            activity.dismissProgressDialog();
            activity.showToast(activity.getString(R.string.system_data_error));
        } else {
            activity.dismissProgressDialog();
            String code = response.getRetCode();
            String msg = response.getRetMsg();

            if ("0".equals(code)) {
                if (response.getResponse() != null) {
                    activity.schedules = response.getResponse().getSchedules();
                    if (activity.schedules != null) {
                        activity.scheduleAdapter.setSchedules(activity.schedules);
                        activity.scheduleList.setAdapter(activity.scheduleAdapter);
                    }
                }
            } else {
                activity.dismissProgressDialog();
                activity.showToast(msg);
            }
        }
    }
}
