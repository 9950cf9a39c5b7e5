/*
 * Handles the server reply to a task action for ThemeTwoTaskDetailActivity, moving on to
 * submitTask on success and otherwise closing the progress dialog and showing a toast.
 */
package com.dj.activity;

import com.dj.R;

import com.android.volley.Response;
import com.dj.net.bean.response.BaseResponse;

class ActionCompleteListener implements Response.Listener<BaseResponse<Object>> {

    final ThemeTwoTaskDetailActivity activity;

    ActionCompleteListener(final ThemeTwoTaskDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(BaseResponse<Object> response) {
        if (response == null) {
            activity.dismissProgressDialog();
            activity.showToast(activity.getString(R.string.failure_notification));
        } else {
            String retCode = response.getRetCode();
            String retMsg = response.getRetMsg();

            // A retCode of "0" calls submitTask without dismissing the progress dialog, so the
            // dialog stays up while that next step runs.
            if ("0".equals(retCode)) {
                activity.submitTask();
            } else {
                activity.dismissProgressDialog();
                activity.showToast(retMsg);
            }
        }

    }

}
