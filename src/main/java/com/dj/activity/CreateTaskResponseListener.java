/*
 * Handles the reply to creating a task. Code "0" shows the message, stores the server's system
 * time and closes the activity. Other codes show the message and keep the screen open.
 */
package com.dj.activity;

import com.android.volley.Response;
import com.dj.R;
import com.dj.net.bean.response.CreateTaskResponse;
import com.dj.prefs.AppSettings;

class CreateTaskResponseListener implements Response.Listener<CreateTaskResponse> {
    final CreateTaskActivity activity;

    CreateTaskResponseListener(CreateTaskActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(CreateTaskResponse response) {
        if (response == null) {
            activity.dismissProgressDialog();
            activity.showToast(activity.getString(R.string.connection_error));
            return;
        }
        activity.dismissProgressDialog();
        String code = response.getRetCode();
        String msg = response.getRetMsg();

        if ("0".equals(code)) {
            activity.showToast(msg);
            // Drops the last three characters before storing, so a 19-character value is saved as
            // 16 characters. A value shorter than three characters makes substring throw.
            AppSettings.setSystemTime(response.getSystemTime().substring(0, response.getSystemTime().length() - 3));
            activity.finish();
        } else {
            activity.dismissProgressDialog();
            activity.showToast(msg);
        }

    }
}
