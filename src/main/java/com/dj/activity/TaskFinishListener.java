/*
 * Handles the task finish reply. On success it shows the server message and closes the detail
 * screen.
 */
package com.dj.activity;

import com.dj.R;
import com.dj.net.bean.response.BaseResponse;

class TaskFinishListener implements com.android.volley.Response.Listener<BaseResponse<Object>>{
    final TaskDetailActivity activity;
    TaskFinishListener(TaskDetailActivity activity){
        this.activity =activity;
    }

    @Override
    public void onResponse(BaseResponse<Object> response) {
        if (response == null) {
            activity.dismissProgressDialog();
            activity.showToast(activity.getString(R.string.server_error));
            return;
        }
        activity.dismissProgressDialog();
        String retCode = response.getRetCode();
        String retMsg = response.getRetMsg();
        if ("0".equals(retCode)) {
            // The toast is shown before finish(), so the message is still displayed after the
            // activity closes.
            activity.showToast(retMsg);
            activity.finish();
        } else {
            activity.dismissProgressDialog();
            activity.showToast(retMsg);
        }
    }
}
