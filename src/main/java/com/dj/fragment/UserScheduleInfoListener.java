/*
 * Caches the organization id, permission and branch id from the user schedule response in
 * AppSettings. The stored permission is the value that PartyMenuItemClickListener checks before it
 * opens data analysis. Unlike the other listeners, the success path leaves open dialogs alone.
 * They are dismissed only on a null response or a non-zero return code.
 */
package com.dj.fragment;

import com.android.volley.Response;
import com.dj.R;
import com.dj.net.bean.response.BaseResponse;
import com.dj.net.bean.response.UserScheduleInfoResponse;
import com.dj.prefs.AppSettings;

class UserScheduleInfoListener implements Response.Listener<BaseResponse<UserScheduleInfoResponse>> {

    final PersonalFragment fragment;

    UserScheduleInfoListener(PersonalFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(BaseResponse<UserScheduleInfoResponse> response) {
        if (response == null) {
            fragment.dismissDialogs();
            fragment.showToast(fragment.getString(R.string.result_null));
        } else {
            String retCode = response.getRetCode();
            String retMsg = response.getRetMsg();
            if ("0".equals(retCode)) {
                AppSettings.setOrganizeId(response.getResponse().getOrganizeId());
                AppSettings.setPermission(response.getResponse().getPermission());
                AppSettings.setBranchId(response.getResponse().getBranchId());
            } else {
                fragment.dismissDialogs();
                fragment.showToast(retMsg);
            }
        }
    }

}
