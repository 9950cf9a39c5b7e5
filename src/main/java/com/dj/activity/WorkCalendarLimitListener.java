/*
 * Builds the work calendar's grouped task list from a reply that holds five task lists, one per
 * cycle. On retCode "0", it walks the lists in the fixed order w, m, q, h, y. Each non-empty list
 * is wrapped in a WorkCalendarTaskList and appended to activity.tasks, and then setupList is
 * called. A null reply or any other code shows a toast instead.
 */
package com.dj.activity;

import com.dj.R;

import com.android.volley.Response;
import com.dj.net.bean.WorkCalendarTask;
import com.dj.net.bean.WorkCalendarTaskList;
import com.dj.net.bean.response.BaseResponse;
import com.dj.net.bean.response.WorkCalendarLimitResponse;

import java.util.ArrayList;
import java.util.List;

class WorkCalendarLimitListener implements Response.Listener<BaseResponse<WorkCalendarLimitResponse>> {

    final WorkCalendarActivity activity;

    WorkCalendarLimitListener(final WorkCalendarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(BaseResponse<WorkCalendarLimitResponse> response) {
        if (response == null) {
            activity.dismissProgressDialog();
            activity.showToast(activity.getString(R.string.failure_notification));
        } else {
            activity.dismissProgressDialog();

            String retCode = response.getRetCode();
            String retMsg = response.getRetMsg();

            if ("0".equals(retCode)) {
                List<WorkCalendarTask> tasks1 = new ArrayList<>();
                // The loop index picks one list per pass, so group order follows this switch. If
                // only the m and y lists have tasks, tasks gains two groups, m first and then y.
                for (int i = 0; i < 5; i++) {
                    switch (i) {
                        case 0:
                            tasks1 = response.getResponse().getwMap();
                            break;
                        case 1:
                            tasks1 = response.getResponse().getmMap();
                            break;
                        case 2:
                            tasks1 = response.getResponse().getqMap();
                            break;
                        case 3:
                            tasks1 = response.getResponse().gethMap();
                            break;
                        case 4:
                            tasks1 = response.getResponse().getyMap();
                            break;
                        default:
                            break;
                    }

                    if (tasks1.size() > 0) {
                        WorkCalendarTaskList taskList = new WorkCalendarTaskList();
                        // A group's cycle type and count are copied from its first task. Empty
                        // lists are skipped and produce no group.
                        taskList.setCycleType(tasks1.get(0).getCycleType());
                        taskList.setCount(tasks1.get(0).getCount());
                        taskList.setTaskList(tasks1);
                        activity.tasks.add(taskList);
                    }
                }
                // New groups are appended after whatever tasks already held before setupList runs.
                activity.setupList();
            } else {
                activity.dismissProgressDialog();
                activity.showToast(retMsg);
            }
        }
    }
}
