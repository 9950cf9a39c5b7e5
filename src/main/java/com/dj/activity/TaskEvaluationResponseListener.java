/*
 * Handles the reply to submitting an evaluation from the detail screen. The progress dialog is
 * dismissed in every case, and a null reply shows a generic error. Otherwise the server's message
 * is toasted, and only return code "0" also finishes the activity.
 */
package com.dj.activity;

import com.android.volley.Response;
import com.dj.R;
import com.dj.net.bean.response.TaskEvaluationResponse;

class TaskEvaluationResponseListener implements Response.Listener<TaskEvaluationResponse> {
    final TaskEvaluationDetailActivity activity;

    TaskEvaluationResponseListener(TaskEvaluationDetailActivity taskEvaluationDetailActivity) {
        activity = taskEvaluationDetailActivity;
    }

    @Override
    public void onResponse(TaskEvaluationResponse taskevaluationresponse) {
        if (taskevaluationresponse == null) {
            activity.dismissProgressDialog();
            activity.showToast(activity.getString(R.string.system_data_error));
            return;
        }
        String retCode;
        String retMsg;
        activity.dismissProgressDialog();
        retCode = taskevaluationresponse.getRetCode();
        retMsg = taskevaluationresponse.getRetMsg();
        if ("0".equals(retCode)) {
            activity.showToast(retMsg);
            activity.finish();
        } else {
            activity.dismissProgressDialog();
            activity.showToast(retMsg);
        }

    }


}
