/*
 * Closes ThemeTwoTaskDetailActivity when the server answers with retCode "0"; a null reply or any
 * other code keeps the screen open and shows a toast.
 */
package com.dj.activity;

import com.dj.R;

import com.android.volley.Response;
import com.dj.net.bean.response.BaseResponse;

/**
 * Finish activity on success.
 */
class FinishOnSuccessListener implements Response.Listener<BaseResponse<Object>> {

    final ThemeTwoTaskDetailActivity activity;

    FinishOnSuccessListener(final ThemeTwoTaskDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(BaseResponse<Object> response) {
        if (response == null) {
            activity.dismissProgressDialog();
            activity.showToast(activity.getString(R.string.failure_notification));
        } else {
            activity.dismissProgressDialog();
            String retCode = response.getRetCode();
            String retMsg = response.getRetMsg();

            if ("0".equals(retCode)) {
                // The progress dialog is dismissed before this branch, so the activity finishes
                // with no dialog left showing.
                activity.finish();
            } else {
                activity.dismissProgressDialog();
                activity.showToast(retMsg);
            }
        }
    }
}
