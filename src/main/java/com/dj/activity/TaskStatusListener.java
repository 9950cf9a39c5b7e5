/*
 * Handles the status update reply. On success it reloads the task, and otherwise it dismisses the
 * dialog and shows the message.
 */
package com.dj.activity;

import com.dj.R;
import com.dj.net.bean.response.BaseResponse;

class TaskStatusListener implements com.android.volley.Response.Listener<BaseResponse<Object>>{
    final TaskDetailActivity activity;

    TaskStatusListener(TaskDetailActivity activity){
        this.activity=activity;
    }

    @Override
    public void onResponse(BaseResponse<Object> response) {
        if (response == null){
            activity.dismissProgressDialog();
            activity.showToast(activity.getString(R.string.server_error));
            return;
        }
        String retCode = response.getRetCode();
        String retMsg = response.getRetMsg();
        // Code "-93" is handled exactly like "0". Both reload through loadTask(false) while the
        // progress dialog stays up.
        if ("0".equals(retCode) || "-93".equals(retCode)) {
            activity.loadTask(false);
        } else {
            activity.dismissProgressDialog();
            activity.showToast(retMsg);
        }
    }
}
