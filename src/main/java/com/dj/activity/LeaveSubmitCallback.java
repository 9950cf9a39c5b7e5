/*
 * Handles the leave submission reply. Return code "0" opens the main screen and finishes the leave
 * screen. Any other code shows the server's message, and a null reply shows the
 * communication-error string. The progress dialog closes before every branch.
 */
package com.dj.activity;

import android.content.Intent;

import com.android.volley.Response;
import com.dj.R;
import com.dj.net.bean.response.BaseResponse;

class LeaveSubmitCallback implements Response.Listener<BaseResponse<Object>>{
    final LeaveActivity activity;
    LeaveSubmitCallback(LeaveActivity activity){
        this.activity = activity;
    }

    @Override
    public void onResponse(BaseResponse<Object> response) {
        if (response == null) {
            activity.dismissProgressDialog();
            activity.showToast(activity.getString(R.string.hint_comm_error));
            return;
        }
        activity.dismissProgressDialog();
        String retCode = response.getRetCode();
        String retMsg = response.getRetMsg();

        // Finishing after starting MainActivity keeps the completed leave form off the back stack.
        if ("0".equals(retCode)) {
            Intent intent= new Intent(activity,MainActivity.class);
            activity.startActivity(intent);
            activity.finish();
        } else {
            activity.dismissProgressDialog();
            activity.showToast(retMsg);
        }
    }
}
