/*
 * Handles the schedule-info reply that ends the alarm screen's save flow, after
 * AlarmResponseListener calls requestScheduleInfo. On code "0" it stores the organize id,
 * permission, branch id and schedule dates in AppSettings and clears
 * TaskSelectAdapter.selectedTaskId. It then closes, and may reopen, the screen named by the
 * "add_schedule" extra, and finishes the alarm screen. On failure it shows a toast and leaves the
 * screen open.
 */
package com.dj.activity;

import android.content.Intent;

import com.android.volley.Response;
import com.dj.R;
import com.dj.adapter.TaskSelectAdapter;
import com.dj.prefs.AppSettings;
import com.dj.net.bean.response.BaseResponse;
import com.dj.net.bean.response.UserScheduleInfoResponse;

class AlarmScheduleInfoResponseListener implements
        Response.Listener<BaseResponse<UserScheduleInfoResponse>> {

    final MyScheduleAlarmActivity activity;

    AlarmScheduleInfoResponseListener(MyScheduleAlarmActivity activity) {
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
                    // The elements are joined with no trailing comma: ["a","b","c"] becomes
                    // "a,b,c", a single element is stored as is, and an empty array stores an
                    // empty string.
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

                Intent intent = new Intent();
                // The static selection is reset on every success, whether or not a screen is
                // reopened.
                TaskSelectAdapter.selectedTaskId = "";
                // close the screen that opened this one and reopen it where needed
                if (activity.getIntent().getStringExtra("add_schedule") != null) {
                    // This switch is on a String. A value that matches no case reopens nothing,
                    // and the null check above keeps the switch from throwing on a missing extra.
                    switch (activity.getIntent().getStringExtra("add_schedule")) {
                        case "task":
                            // For "task", the existing MyTaskActivity instance is finished and a
                            // new one started; for "schedule", it is only finished.
                            MyTaskActivity.instance3.finish();

                            intent.setClass(activity, MyTaskActivity.class);
                            activity.startActivity(intent);

                            break;
                        case "schedule":
                            MyTaskActivity.instance3.finish();
                            break;

                        case "theme_party_day":
                            ThemePartyDayActivity.instance4.finish();

                            intent.setClass(activity,
                                    ThemePartyDayActivity.class);
                            // The theme party day screen is reopened with the same taskType and
                            // subType extras this screen received.
                            intent.putExtra("taskType", activity.getIntent()
                                    .getStringExtra("taskType"));
                            intent.putExtra("subType", activity.getIntent()
                                    .getStringExtra("subType"));
                            activity.startActivity(intent);
                            break;
                    }

                }
                // Reached on every success, after any relaunch above, so the alarm screen closes
                // on all success paths.
                activity.finish();

            } else {
                activity.dismissProgressDialog();
                activity.showToast(msg);
            }

        }
    }
}
