/*
 * Takes the personal achievement reply and, on a "0" return code, stores its months in
 * PersonalAchievementActivity.achievements and calls initList to build the screen. A null reply
 * shows the data-error toast and any other code shows retMsg. The progress dialog is closed on
 * every path.
 */
package com.dj.activity;

import com.android.volley.Response;
import com.dj.R;
import com.dj.net.bean.response.BaseResponse;
import com.dj.net.bean.response.PersonalAchievenmentResponse;

class PersonalAchievementResponseListener implements Response.Listener<BaseResponse<PersonalAchievenmentResponse>> {
    final PersonalAchievementActivity activity;

    PersonalAchievementResponseListener(PersonalAchievementActivity personalAchievementActivity) {
        this.activity = personalAchievementActivity;
    }

    @Override
    public void onResponse(BaseResponse<PersonalAchievenmentResponse> responseEntity) {
        if (responseEntity == null) {
            this.activity.dismissProgressDialog();
            this.activity.showToast(this.activity.getString(R.string.system_data_error));

            return;
        }
        this.activity.dismissProgressDialog();

        String retCode = responseEntity.getRetCode();
        String retMsg = responseEntity.getRetMsg();

        if ("0".equals(retCode)) {
            // If months is null, achievements is left null and initList is skipped, so the list is
            // only built when month data arrives.
            this.activity.achievements = responseEntity.getResponse().getMonths();
            if (this.activity.achievements != null) {
                this.activity.initList();
            }
        } else {
            activity.dismissProgressDialog();
            activity.showToast(retMsg);
        }
    }
}
