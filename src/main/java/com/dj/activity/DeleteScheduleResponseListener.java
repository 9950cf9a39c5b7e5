/*
 * Applies a successful schedule deletion on the schedule screen. On code "0" it removes the row at
 * the stored index and refreshes the list. If the day now has no rows, it also removes the day's
 * date from the stored schedule dates and rebuilds the calendar in the current mode. It then
 * re-requests the latest alarm. The stored index must still match the row's position when the
 * reply arrives.
 */
package com.dj.activity;

import com.android.volley.Response;
import com.dj.R;
import com.dj.prefs.AppSettings;
import com.dj.net.bean.response.BaseResponse;

class DeleteScheduleResponseListener implements Response.Listener<BaseResponse<Object>> {

    final MyScheduleActivity activity;
    final int index;

    DeleteScheduleResponseListener(MyScheduleActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public void onResponse(BaseResponse<Object> response) {

        if (response == null) {
            activity.dismissProgressDialog();
            activity.showToast(activity.getString(R.string.system_data_error));
        } else {
            activity.dismissProgressDialog();
            String code = response.getRetCode();
            String msg = response.getRetMsg();

            if ("0".equals(code)) {
                activity.schedules.remove(index);
                activity.scheduleAdapter.setSchedules(activity.schedules);
                // no schedules left on this day: drop its date from the marked dates
                if (activity.schedules.size() == 0) {
                    // Converts the shown date, written as YYYY年MM月DD日, into YYYY-MM-DD before
                    // every occurrence of it is removed from the stored date list.
                    String date = activity.dateText.getText().toString()
                            .replaceAll("年", "-").replaceAll("月", "-")
                            .replaceAll("日", "");
                    AppSettings.setDate(AppSettings.getDate().replace(date, ""));
                    // viewMode 1 rebuilds the month pages through getActivity; otherwise the week
                    // view is rebuilt through initWeekView. Both branches detach the page-change
                    // listener and clear that mode's cached views first.
                    if (activity.viewMode == 1) {
                        activity.calendarPager.removeOnPageChangeListener(activity.pageChangeListener);
                        activity.monthViews.clear();
                        activity.getActivity();
                    } else {
                        activity.weekViews.clear();
                        activity.calendarPager.removeOnPageChangeListener(activity.pageChangeListener);
                        activity.initWeekView();
                    }
                }
                activity.requestLatestAlarm();
            } else {
                activity.dismissProgressDialog();
                activity.showToast(msg);
            }
        }
    }
}
