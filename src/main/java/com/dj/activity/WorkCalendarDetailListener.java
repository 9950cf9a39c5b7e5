/*
 * Shows one work calendar task in WorkCalendarDetailActivity from a detail reply. The progress
 * dialog is dismissed as soon as any reply arrives. On retCode "0", it picks a cycle icon from
 * cycleType and a type label from taskType, then copies the name, source, value, start time and
 * content into text views. A null reply or any other code shows a toast instead.
 */
package com.dj.activity;

import com.dj.R;

import com.android.volley.Response;
import com.dj.net.bean.response.BaseResponse;
import com.dj.net.bean.response.WorkCalendarDetailResponse;

class WorkCalendarDetailListener implements Response.Listener<BaseResponse<WorkCalendarDetailResponse>> {

    final WorkCalendarDetailActivity activity;

    WorkCalendarDetailListener(final WorkCalendarDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(BaseResponse<WorkCalendarDetailResponse> response) {
        if (response == null) {
            activity.dismissProgressDialog();
            activity.showToast(activity.getString(R.string.failure_notification));
        } else {
            activity.dismissProgressDialog();

            String retCode = response.getRetCode();
            String retMsg = response.getRetMsg();

            if ("0".equals(retCode)) {
                // Cycle codes W, M, Q, H and Y each pick their own icon; any other code leaves the
                // icon as it was.
                switch (response.getResponse().getCycleType()) {
                    case "W":
                        activity.cycleIcon.setImageResource(R.drawable.icon_cycle_w);
                        break;
                    case "M":
                        activity.cycleIcon.setImageResource(R.drawable.icon_cycle_m);
                        break;
                    case "Q":
                        activity.cycleIcon.setImageResource(R.drawable.icon_cycle_q);
                        break;
                    case "H":
                        activity.cycleIcon.setImageResource(R.drawable.icon_cycle_h);
                        break;
                    case "Y":
                        activity.cycleIcon.setImageResource(R.drawable.icon_cycle_y);
                        break;
                }


                // Type "5" shows the same label as "0". Codes outside "0" to "5" leave tvTaskType
                // unchanged.
                switch (response.getResponse().getTaskType()) {
                    case "0":
                        activity.tvTaskType.setText(activity.getString(R.string.dang_wu));
                        break;
                    case "1":
                        activity.tvTaskType.setText(activity.getString(R.string.task_ordinary));
                        break;
                    case "2":
                        activity.tvTaskType.setText("主题党日");
                        break;
                    case "3":
                        activity.tvTaskType.setText("两学一做");
                        break;
                    case "4":
                        activity.tvTaskType.setText("三会一课");
                        break;
                    case "5":
                        activity.tvTaskType.setText(activity.getString(R.string.dang_wu));
                        break;
                }

                // Each view here takes the reply field of the same name; for example, tvTaskSrc
                // shows taskSrc and tvStartTime shows startTime.
                activity.tvTaskName.setText(response.getResponse().getTaskName());
                activity.tvTaskSrc.setText(response.getResponse().getTaskSrc());
                activity.tvTaskValue.setText(response.getResponse().getTaskValue());
                activity.tvStartTime.setText(response.getResponse().getStartTime());
                activity.tvContent.setText(response.getResponse().getContent());

            } else {
                activity.dismissProgressDialog();
                activity.showToast(retMsg);
            }
        }
    }
}
