/*
 * Handles the user schedule reply. On retCode "0" it stores the organize id, permission and branch
 * id in AppSettings, and joins the schedule dates into one comma-separated setting. It then
 * continues with loadUserInfo and then loadLatestAlarm, unless the stored branch id is empty. This
 * path does not dismiss the progress dialog itself when it continues loading; an error code shows
 * the server message.
 */
package com.dj.activity;

import com.dj.R;
import com.dj.net.bean.response.BaseResponse;
import com.dj.net.bean.response.UserScheduleInfoResponse;
import com.dj.prefs.AppSettings;

class UserScheduleInfoListener
        implements com.android.volley.Response.Listener<BaseResponse<UserScheduleInfoResponse>>
{
    final MainActivity activity;

    UserScheduleInfoListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(BaseResponse<UserScheduleInfoResponse> response)
    {
        if (response == null) {
            this.activity.dismissProgressDialog();
            this.activity.showToast(this.activity.getString(R.string.system_data_error));
            return;
        }
        String errorCode = response.getRetCode();
        String message = response.getRetMsg();

        if ("0".equals(errorCode)) {
            AppSettings.setOrganizeId(response.getResponse().getOrganizeId());
            AppSettings.setPermission(response.getResponse().getPermission());
            AppSettings.setBranchId(response.getResponse().getBranchId());
            if (response.getResponse().getSchDate() != null)
            {
                String[] arr = response.getResponse().getSchDate();
                // For ["a","b","c"] the loop builds "a,b,c", with no comma after the last item; an
                // empty array stores "".
                String date = "";
                // Join the schedule dates with commas
                for (int j = 0; j < arr.length; j++)
                {
                    if (j == arr.length - 1)
                        date = date + arr[j];
                    else
                        date = date + arr[j] + ",";
                }
                AppSettings.setDate(date);
            }

            // The branch id is read back from AppSettings just after storing it, so an empty
            // branch id stops the chain and closes the progress dialog.
            if (AppSettings.getBranchId().isEmpty()) {
                this.activity.dismissProgressDialog();
                return;
            }

            this.activity.loadUserInfo();
            this.activity.loadLatestAlarm();
        }
        else
        {
            this.activity.dismissProgressDialog();
            this.activity.showToast(message);
        }
    }
}
