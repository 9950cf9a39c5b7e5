/*
 * Handles the change-password reply for PersonalModifyPasswordActivity. After the progress dialog
 * is closed, the server's retMsg is shown in both outcomes. A "0" code also finishes the activity,
 * while any other code keeps the screen open. A null reply shows the generic data-error toast
 * instead.
 */
package com.dj.activity;

import com.android.volley.Response;
import com.dj.R;
import com.dj.net.bean.response.ModifyPasswordResponse;

class PersonalModifyPasswordResponseListener implements Response.Listener<ModifyPasswordResponse> {
    final PersonalModifyPasswordActivity activity;

    PersonalModifyPasswordResponseListener(PersonalModifyPasswordActivity personalModifyPasswordActivity) {
        this.activity = personalModifyPasswordActivity;
    }

    @Override
    public void onResponse(ModifyPasswordResponse responseEntity) {
        if (responseEntity == null) {
            activity.dismissProgressDialog();
            activity.showToast(activity.getString(R.string.system_data_error));
            return;
        }
        activity.dismissProgressDialog();

        String retCode = responseEntity.getRetCode();
        String retMsg = responseEntity.getRetMsg();

        if ("0".equals(retCode)) {
            activity.showToast(retMsg);
            activity.finish();
        } else {
            activity.dismissProgressDialog();
            activity.showToast(retMsg);
        }
    }
}
