/*
 * Handles a task operation reply. Success chains straight into the status submit, and failure
 * dismisses the dialog and shows a toast.
 */
package com.dj.activity;

import com.dj.R;
import com.dj.net.bean.response.BaseResponse;

class TaskOperationListener implements com.android.volley.Response.Listener<BaseResponse<Object>>{
    final TaskDetailActivity activity;
    TaskOperationListener(TaskDetailActivity activity){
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
        if ("0".equals(retCode)) {
            // The progress dialog is not dismissed here, so it stays up through the next request.
            activity.submitTaskStatus();
        } else {
            activity.dismissProgressDialog();
            activity.showToast(retMsg);
        }
    }
}
