/*
 * Copies the personal-center reply into AppSettings: name, phone, card number and ID number. The
 * progress dialog closes first. A null reply shows the communication-error string, and other
 * return codes show the server's message. Nothing on screen is updated here.
 */
package com.dj.activity;

import com.android.volley.Response;
import com.dj.R;
import com.dj.prefs.AppSettings;
import com.dj.net.bean.response.BaseResponse;
import com.dj.net.bean.response.PersonalCenterResponse;

class PersonalCenterCallback implements Response.Listener<BaseResponse<PersonalCenterResponse>> {
    final MainActivity activity;
    PersonalCenterCallback(MainActivity activity){
        this.activity = activity;
    }

    @Override
    public void onResponse(BaseResponse<PersonalCenterResponse> response) {
        if (response == null) {
            activity.dismissProgressDialog();
            activity.showToast(activity.getString(R.string.hint_comm_error));
            return;
        }

        activity.dismissProgressDialog();
        String retCode = response.getRetCode();
        String retMsg = response.getRetMsg();

        // getResponse() is read without a null check, so a "0" reply must carry a body.
        if ("0".equals(retCode)) {
            AppSettings.setName(response.getResponse().getName());
            AppSettings.setPhone(response.getResponse().getPhone());
            AppSettings.setCardNo(response.getResponse().getCardNo());
            AppSettings.setIdNo(response.getResponse().getIdNo());
        }  else {
            activity.dismissProgressDialog();
            activity.showToast(retMsg);
        }
    }

}
