/*
 * Handles the delete reply. On retCode "0" the row at the captured position is removed and the
 * adapter is given the list again; any other code shows the server message.
 */
package com.dj.activity;

import com.dj.R;
import com.dj.net.bean.response.BaseResponse;

class DeleteTaskResponseListener
        implements com.android.volley.Response.Listener<BaseResponse<Object>>
{
    final MissionAssignByMeActivity activity;
    final int position;

    DeleteTaskResponseListener(MissionAssignByMeActivity activity, int position)
    {
        this.activity = activity;
        this.position = position;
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
        String message = response.getRetMsg();
        if ("0".equals(errorCode)) {
            // position was captured when the delete was requested, so the list must keep the same
            // order and size until this reply. Otherwise another row is removed, or remove throws
            // IndexOutOfBoundsException.
            this.activity.tasks.remove(this.position);
            this.activity.adapter.setTasks(this.activity.tasks);
        }
        else {
            this.activity.dismissProgressDialog();
            this.activity.showToast(message);
        }
    }
}
