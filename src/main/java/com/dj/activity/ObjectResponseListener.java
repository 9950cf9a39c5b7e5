/*
 * Handles replies whose content MainActivity does not use. A null reply shows the generic data
 * error; otherwise the progress dialog is dismissed and nothing else happens, whatever the
 * retCode, with no message shown.
 */
package com.dj.activity;

import com.dj.R;
import com.dj.net.bean.response.BaseResponse;

class ObjectResponseListener
        implements com.android.volley.Response.Listener<BaseResponse<Object>>
{
    final MainActivity activity;

    ObjectResponseListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(BaseResponse<Object> response)
    {
        if (response == null) {
            this.activity.dismissProgressDialog();
            this.activity.showToast(this.activity.getString(R.string.system_data_error));
            return;
        }
        this.activity.dismissProgressDialog();

        String errorCode = response.getRetCode();
        response.getRetMsg();

        if ("0".equals(errorCode)) {
            return;
        }
        this.activity.dismissProgressDialog();
    }
}
