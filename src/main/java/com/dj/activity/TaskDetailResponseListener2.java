/*
 * Fills ThemeTwoTaskDetailActivity's detail views from a task detail reply. On retCode "0", it
 * copies fields of TaskDetailResponse into text views and maps the taskType and taskState codes to
 * labels. When the reply has pictures, it also replaces the activity's picture list and builds a
 * fresh PictureGridAdapter2 over it. A null reply or any other code shows a toast instead.
 */
package com.dj.activity;

import com.dj.R;

import android.view.View;

import com.android.volley.Response;
import com.dj.net.bean.response.BaseResponse;
import com.dj.net.bean.response.TaskDetailResponse;
import com.dj.prefs.AppSettings;

/**
 * Show task detail response.
 */
class TaskDetailResponseListener2 implements Response.Listener<BaseResponse<TaskDetailResponse>> {

    final ThemeTwoTaskDetailActivity activity;

    TaskDetailResponseListener2(final ThemeTwoTaskDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(BaseResponse<TaskDetailResponse> response) {
        if (response == null) {
            activity.dismissProgressDialog();
            activity.showToast(activity.getString(R.string.failure_notification));
        } else {
            activity.dismissProgressDialog();
            String retCode = response.getRetCode();
            String retMsg = response.getRetMsg();

            if ("0".equals(retCode)) {
                // The leave view is shown only when all three conditions hold: taskType is not
                // "0", the current user is not the creator, and taskState is "3". Otherwise the
                // view is left as it was.
                if (!"0".equals(response.getResponse().getTaskType()) && !AppSettings.getUserId().equals(response.getResponse().getCreatorId())
                        && "3".equals(response.getResponse().getTaskState())) {
                    activity.tvLeave.setVisibility(View.VISIBLE);
                }

                // mUploadKey takes the start time from the reply.
                activity.mUploadKey = response.getResponse().getStartTime();
                activity.tvTaskName.setText(response.getResponse().getTaskId());

                // Type codes "0" to "4" map to labels; any other code leaves tvTaskCount
                // unchanged.
                switch (response.getResponse().getTaskType()) {
                    case "0":
                        activity.tvTaskCount.setText(activity.getString(R.string.dang_wu));
                        break;
                    case "1":
                        activity.tvTaskCount.setText(activity.getString(R.string.task_ordinary));
                        break;
                    case "2":
                        activity.tvTaskCount.setText("主题党日");
                        break;
                    case "3":
                        activity.tvTaskCount.setText("两学一做");
                        break;
                    case "4":
                        activity.tvTaskCount.setText("三会一课");
                        break;
                }

                // Views are paired with reply fields as written here, not by their names:
                // tvTaskDate shows taskSrc, tvTaskOwner shows taskValue, tvTaskScore shows the
                // start time and tvTaskLeader shows the end time.
                activity.tvTaskDate.setText(response.getResponse().getTaskSrc());
                activity.tvTaskOwner.setText(response.getResponse().getTaskValue());
                activity.tvTaskScore.setText(response.getResponse().getStartTime());
                activity.tvTaskLeader.setText(response.getResponse().getEndTime());

                activity.tvTaskContent.setText(response.getResponse().getTitle());

                // State "3" shows the starting text, "4" the complete text and "0" the initial
                // text; any other state keeps the previous status text.
                if ("3".equals(response.getResponse().getTaskState())) {
                    activity.tvTaskStatus.setText(activity.getString(R.string.task_active_starting));
                } else if ("4".equals(response.getResponse().getTaskState())) {
                    activity.tvTaskStatus.setText(activity.getString(R.string.task_active_complete));
                } else if ("0".equals(response.getResponse().getTaskState())) {
                    activity.tvTaskStatus.setText(activity.getString(R.string.task_active_initial));
                }

                activity.tvTaskPlace.setText(response.getResponse().getTaskRequire());
                activity.etFeedback.setText(response.getResponse().getDaily());
                if (response.getResponse().getPics() != null) {
                    // The server list replaces pictures outright, while each picUrl is appended to
                    // mImagePaths in the same order, which the pager relies on when it opens at a
                    // grid position.
                    activity.pictures = response.getResponse().getPics();
                    for (int i = 0; i < activity.pictures.size(); i++) {
                        activity.mImagePaths.add(activity.pictures.get(i).getPicUrl());
                    }
                    // A new adapter is built so the grid reads the replaced list. When the reply
                    // has no pics, the current adapter and lists stay as they were.
                    activity.pictureAdapter = new PictureGridAdapter2(activity);
                    activity.pictureList.setAdapter(activity.pictureAdapter);
                }

                // tvTaskDesc and foldDescription likewise take the number and participant fields.
                activity.tvTaskDesc.setText(response.getResponse().getNumber());
                activity.foldDescription.setText(response.getResponse().getParticipant());
            } else {
                activity.dismissProgressDialog();
                activity.showToast(retMsg);
            }
        }
    }
}
