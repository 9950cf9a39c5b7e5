/*
 * Handles the server reply to an evaluation submit from the detail screen, which is used both for
 * likes and for comments. An empty draftContent marks a like toggle: the current user's name is
 * added to or removed from the like text, shareEnabled flips, and the share popup is closed and
 * refreshed. A non-empty draftContent marks a posted comment: a local evaluation goes to the top
 * of the tab chosen by taskType, and the comment popup is cleared and closed. A failure code only
 * shows the server message.
 */
package com.dj.activity;

import com.android.volley.Response;
import com.dj.R;
import com.dj.net.bean.TaskEvaluation;
import com.dj.net.bean.response.ClickLikeEvaluationResponse;
import com.dj.prefs.AppSettings;

class ClickLikeEvaluationListener implements Response.Listener<ClickLikeEvaluationResponse>{
    final TaskDetailActivity activity;
    ClickLikeEvaluationListener(TaskDetailActivity activity){
        this.activity=activity;
    }
    @Override
    public void onResponse(ClickLikeEvaluationResponse response) {
        if (response == null){
            activity.dismissProgressDialog();
            activity.showToast(activity.getString(R.string.server_error));
            return;
        }
        activity.dismissProgressDialog();
        String retCode = response.getRetCode();
        String retMsg = response.getRetMsg();
        if("0".equals(retCode)){
            // LikeToggleListener sets draftContent to "" before a like, and
            // TaskEvaluationClickListener sets it to the popup text. That is how this branch tells
            // the two requests apart.
            if (activity.draftContent.isEmpty()) {
                String praise = activity.feedbackView.getText().toString();
                // false means the user had not liked yet, so the name is appended with a "、"
                // separator. For example, "A" becomes "A、Me", and empty text becomes "Me".
                if (activity.shareEnabled == false) {
                    if (praise.isEmpty()) {
                        activity.feedbackView.setText(AppSettings.getName());
                    } else {
                        activity.feedbackView.setText(praise + "、" + AppSettings.getName());
                    }
                    activity.shareEnabled = true;
                } else {
                    // If the user's name comes first, "Me、" is stripped, otherwise "、Me" is
                    // stripped. So "Me、A" and "A、Me" both give "A". Text with no separator holds
                    // only this user and is cleared.
                    if (praise.indexOf("、") != -1) {
                        if (praise.indexOf(AppSettings.getName()) == 0) {
                            activity.feedbackView.setText(praise.replace(AppSettings.getName() + "、", ""));
                        } else {
                            activity.feedbackView.setText(praise.replace("、" + AppSettings.getName(), ""));
                        }
                    } else {
                        activity.feedbackView.setText("");
                    }
                    activity.shareEnabled = false;
                }
                // The popup is refreshed after shareEnabled changes so that it shows the new like
                // state.
                activity.updateUploadVisibility();
                activity.sharePopup.dismiss();
                activity.sharePopup.updateMessage(activity.shareEnabled);
            } else {
                TaskEvaluation evaluation = new TaskEvaluation();
                evaluation.setUserName(AppSettings.getName());
                evaluation.setContent(activity.draftContent);
                // Task types "1" and "2" put the new comment under the all tab, and every other
                // type puts it under the problem tab. currentFilter records the tab label that was
                // picked.
                if ("1".equals(activity.taskType) || "2".equals(activity.taskType)) {
                    activity.allTab.setChecked(true);
                    activity.allEvaluations.add(0, evaluation);
                    activity.currentFilter = activity.getString(R.string.all);
                    activity.showEvaluations(activity.allEvaluations, false);
                } else {
                    activity.problemTab.setChecked(true);
                    activity.problemEvaluations.add(0, evaluation);
                    activity.currentFilter = activity.getString(R.string.problem);
                    activity.showEvaluations(activity.problemEvaluations, false);
                }
                // Scrolls to the top, where the new evaluation was inserted.
                activity.evaluationListView.setSelection(0);
                activity.evaluatePopup.clearContent();
                activity.evaluatePopup.dismiss();
            }
        }else{
            activity.dismissProgressDialog();
            activity.showToast(retMsg);
        }
    }
}
