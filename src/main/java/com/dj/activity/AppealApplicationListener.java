/*
 * Handles the reply to the request whose success closes the detail screen's approvalDialog. A null
 * reply shows the generic data error, retCode "0" reloads the task detail, and any other code
 * shows the server's message.
 */
package com.dj.activity;

import com.dj.R;
import com.dj.net.bean.response.AppealApplicationResponse;

class AppealApplicationListener
        implements com.android.volley.Response.Listener<AppealApplicationResponse>
{
    final MissionAssignByMeDetailActivity activity;

    AppealApplicationListener(MissionAssignByMeDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(AppealApplicationResponse response)
    {
        if (response == null) {
            this.activity.dismissProgressDialog();
            this.activity.showToast(this.activity.getString(R.string.system_data_error));
            return;
        }
        this.activity.dismissProgressDialog();

        String errorCode = response.getRetCode();
        String message = response.getRetMsg();
        if ("0".equals(errorCode))
        {
            // AssignedTaskDetailListener appends every picture URL it receives, so the list is
            // emptied first; otherwise the reload would list each picture twice.
            this.activity.pictureUrls.clear();
            this.activity.loadDetail();
            this.activity.approvalDialog.dismiss();
        }
        else {
            this.activity.dismissProgressDialog();
            this.activity.showToast(message);
        }
    }
}
