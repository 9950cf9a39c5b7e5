/*
 * Handles an action reply for ThemeTwoTaskDetailActivity. It reloads the task with loadTask(false)
 * when retCode is "0" or "-93"; otherwise it dismisses the progress dialog and shows retMsg.
 */
package com.dj.activity;

import com.dj.R;

import com.android.volley.Response;
import com.dj.net.bean.response.BaseResponse;

/**
 * Response listener that reloads the task on success.
 */
class SimpleResponseListener implements Response.Listener<BaseResponse<Object>> {

    final ThemeTwoTaskDetailActivity activity;

    SimpleResponseListener(final ThemeTwoTaskDetailActivity activity) {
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

            // "-93" takes the same reload path as "0", and this path does not dismiss the progress
            // dialog.
            if ("0".equals(retCode) || "-93".equals(retCode)) {
                activity.loadTask(false);
            } else {
                activity.dismissProgressDialog();
                activity.showToast(retMsg);
            }
        }
    }
}
