/*
 * Refreshes the schedule screen after the user's schedule info arrives. On code "0" it saves the
 * organize id, permission, branch id and joined schedule dates to AppSettings. It then rebuilds
 * the calendar in the current view mode, loads schedules for the shown date and re-requests the
 * latest alarm. A null reply or any other code shows a toast; the progress dialog is closed only
 * on those paths.
 */
package com.dj.activity;

import com.android.volley.Response;
import com.dj.R;
import com.dj.prefs.AppSettings;
import com.dj.net.bean.response.BaseResponse;
import com.dj.net.bean.response.UserScheduleInfoResponse;

class UserScheduleInfoResponseListener implements
        Response.Listener<BaseResponse<UserScheduleInfoResponse>> {

    final MyScheduleActivity activity;

    UserScheduleInfoResponseListener(MyScheduleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(BaseResponse<UserScheduleInfoResponse> response) {

        if (response == null) {
            activity.dismissProgressDialog();
            activity.showToast(activity.getString(R.string.system_data_error));
        } else {
            String code = response.getRetCode();
            String msg = response.getRetMsg();

            if ("0".equals(code)) {
                AppSettings.setOrganizeId(response.getResponse()
                        .getOrganizeId());
                AppSettings.setPermission(response.getResponse()
                        .getPermission());
                AppSettings.setBranchId(response.getResponse().getBranchId());
                if (response.getResponse().getSchDate() != null) {
                    // store the schedule dates as a comma-separated list
                    String[] date = response.getResponse().getSchDate();
                    // ["a","b"] is stored as "a,b"; an empty array stores an empty string.
                    String full = "";
                    for (int i = 0; i < date.length; i++) {

                        if (i == date.length - 1) {
                            full += date[i];
                        } else {
                            full += date[i] + ",";

                        }
                    }
                    AppSettings.setDate(full);
                }


                // viewMode 1 is the month mode set by the scroll-start listener, and 2 is week
                // mode. Each branch detaches the page listener and clears that mode's cached views
                // before rebuilding.
                if (activity.viewMode == 1) {
                    activity.calendarPager.removeOnPageChangeListener(activity.pageChangeListener);
                    activity.monthViews.clear();
                    activity.getActivity();
                } else {
                    activity.weekViews.clear();
                    activity.calendarPager.removeOnPageChangeListener(activity.pageChangeListener);
                    activity.initWeekView();
                }

                // Schedules are reloaded for the date already on screen, not for any date taken
                // from the reply.
                String date = activity.dateText.getText().toString();
                activity.loadSchedules(date);

                activity.requestLatestAlarm();

            } else {
                activity.dismissProgressDialog();
                activity.showToast(msg);
            }

        }
    }
}
