/*
 * Fills the task detail screen from the task detail reply. It sets the visibility of the leave
 * button, fills the text views, works out the type and status labels, and sets the like state. It
 * also builds the picture grid and the three evaluation lists, then shows the all list. A null
 * reply or error code only dismisses the dialog and shows a toast.
 */
package com.dj.activity;

import android.view.View;

import com.dj.R;
import com.dj.net.bean.response.BaseResponse;
import com.dj.net.bean.response.TaskDetailResponse;
import com.dj.prefs.AppSettings;

class TaskDetailResponseListener  implements com.android.volley.Response.Listener<BaseResponse<TaskDetailResponse>>{
    final TaskDetailActivity activity;
    TaskDetailResponseListener(TaskDetailActivity activity){
        this.activity=activity;
    }

    @Override
    public void onResponse(BaseResponse<TaskDetailResponse> response) {
        if (response == null) {
            activity.dismissProgressDialog();
            activity.showToast(activity.getString(R.string.server_error));
            return;
        }
        activity.dismissProgressDialog();
        String retCode = response.getRetCode();
        String retMsg = response.getRetMsg();
        if ("0".equals(retCode)) {
            // The leave button is shown only for a task that is not type "0", was not created by
            // the current user, and is in state "3". It is never hidden here.
            if (!"0".equals(response.getResponse().getTaskType()) && !AppSettings.getUserId().equals(response.getResponse().getCreatorId())
                    && "3".equals(response.getResponse().getTaskState())) {
                activity.leaveButton.setVisibility(View.VISIBLE);
            }
            activity.uploadedPicIds = response.getResponse().getStartTime();
            activity.createTimeView.setText(response.getResponse().getTaskId());
            // Type "0" and type "5" both show main_task. An unknown type leaves the label as it
            // was.
            switch (response.getResponse().getTaskType()) {
                case "0":
                    activity.publisherView.setText(activity.getString(R.string.main_task));
                    break;
                case "1":
                    activity.publisherView.setText(activity.getString(R.string.top_task));
                    break;
                case "2":
                    activity.publisherView.setText("主题党日");
                    break;
                case "3":
                    activity.publisherView.setText("两学一做");
                    break;
                case "4":
                    activity.publisherView.setText("三会一课");
                    break;
                case "5":
                    activity.publisherView.setText(activity.getString(R.string.main_task));
                    break;
                default:
                    break;
            }
            activity.progressView.setText(response.getResponse().getTaskSrc());
            activity.scoreView.setText(response.getResponse().getTaskValue());
            activity.leaderView.setText(response.getResponse().getStartTime());
            activity.deadlineView.setText(response.getResponse().getEndTime());
            activity.taskTimeView.setText(response.getResponse().getTitle());
            // States "3", "4" and "0" map to doing, completed and pending. Any other state leaves
            // the text unchanged.
            if ("3".equals(response.getResponse().getTaskState())) {
                activity.statusView.setText(activity.getString(R.string.doing));
            } else if ("4".equals(response.getResponse().getTaskState())) {
                activity.statusView.setText(activity.getString(R.string.completed));
            } else if ("0".equals(response.getResponse().getTaskState())) {
                activity.statusView.setText(activity.getString(R.string.pending));
            }
            activity.placeView.setText(response.getResponse().getTaskRequire());
            activity.feedbackEditText.setText(response.getResponse().getDaily());
            // The server's comma list is shown with "、" separators, the format
            // ClickLikeEvaluationListener edits. For example, "A,B" becomes "A、B".
            activity.feedbackView.setText(response.getResponse().getPraises().replace(",", "、"));
            // The like state comes from a substring search for the user's name in the raw praise
            // list.
            if (response.getResponse().getPraises().indexOf(AppSettings.getName()) != -1)
                activity.shareEnabled = true;
            else activity.shareEnabled = false;
            activity.updateUploadVisibility();
            // When pics is present, each URL is appended to photoPaths in picture order, and a new
            // adapter is created and attached.
            if (response.getResponse().getPics() != null) {
                activity.pictures = response.getResponse().getPics();
                for (int i = 0; i < activity.pictures.size(); i++) {
                    activity.photoPaths.add(activity.pictures.get(i).getPicUrl());
                }
                activity.photoAdapter = new TaskPictureAdapter(activity);
                activity.photoListView.setAdapter(activity.photoAdapter);
            }
            // Self evaluations go to the all list, leader evaluations to problem, and other
            // evaluations to completed.
            activity.allEvaluations.addAll(response.getResponse().getSelfEvaluate());
            activity.problemEvaluations.addAll(response.getResponse().getLeaderEvaluate());
            activity.completedEvaluations.addAll(response.getResponse().getOtherEvaluate());
            activity.showEvaluations(activity.allEvaluations, true);
        } else {
            activity.dismissProgressDialog();
            activity.showToast(retMsg);
        }
    }
}
