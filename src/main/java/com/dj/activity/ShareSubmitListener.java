/*
 * Handles the reply to a share submission. On retCode "0" it opens the share list and finishes
 * this screen. A missing reply shows the generic error hint, and any other code dismisses the
 * progress dialog and shows the server message.
 */
package com.dj.activity;

import android.content.Intent;

import com.android.volley.Response;
import com.dj.R;
import com.dj.net.bean.response.BaseResponse;

class ShareSubmitListener implements Response.Listener<BaseResponse<Object>> {
    final MyShareActivity activity;

    ShareSubmitListener(MyShareActivity myShareActivity) {
        this.activity = myShareActivity;
    }

    @Override
    public void onResponse(BaseResponse<Object> baseResponse) {
        if (baseResponse == null) {
            this.activity.dismissProgressDialog();
            this.activity.showToast(this.activity.getString(R.string.error_hint));
            return;
        }
        String retCode = baseResponse.getRetCode();
        String retMsg = baseResponse.getRetMsg();
        if ("0".equals(retCode)) {
            this.activity.startActivity(new Intent(this.activity, MyShareListActivity.class));
            this.activity.finish();
            return;
        }
        this.activity.dismissProgressDialog();
        this.activity.showToast(retMsg);
    }
}
