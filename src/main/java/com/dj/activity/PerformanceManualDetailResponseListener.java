/*
 * Fills PerformanceManualDetailActivity's list from a performance manual detail reply. On a "0"
 * code with a non-null body, it builds a TaskListAdapter2 from the body's fields and duty list,
 * stores it on the activity and attaches it to the activity's listView. A null reply shows the
 * data-error toast, and any other code shows retMsg.
 */
package com.dj.activity;

import com.android.volley.Response;
import com.dj.R;
import com.dj.adapter.TaskListAdapter2;
import com.dj.net.bean.response.BaseResponse;
import com.dj.net.bean.response.PerformanceManualDetailResponse;

class PerformanceManualDetailResponseListener implements Response.Listener<BaseResponse<PerformanceManualDetailResponse>> {
    final PerformanceManualDetailActivity activity;

    PerformanceManualDetailResponseListener(PerformanceManualDetailActivity performanceManualDetailActivity) {
        this.activity = performanceManualDetailActivity;
    }

    @Override
    public void onResponse(BaseResponse<PerformanceManualDetailResponse> responseEntity) {
        if (responseEntity == null) {
            activity.dismissProgressDialog();
            activity.showToast(activity.getString(R.string.system_data_error));

            return;
        }

        String retCode = responseEntity.getRetCode();
        String retMsg = responseEntity.getRetMsg();

        // A "0" code with a null body changes nothing on screen, and this branch does not touch
        // the progress dialog.
        if ("0".equals(retCode)) {
            if (responseEntity.getResponse() != null) {

                // The adapter is stored in the activity's adapter field as well as set on
                // listView, so other code in the activity that reads adapter sees this same
                // instance.
                this.activity.adapter = new TaskListAdapter2(this.activity,
                        responseEntity.getResponse().getObjName(),
                        responseEntity.getResponse().getOrgNum(),
                        responseEntity.getResponse().getOrgName(),
                        responseEntity.getResponse().getHigherId(),
                        responseEntity.getResponse().getLowBranch(),
                        responseEntity.getResponse().getObjDuty(),
                        responseEntity.getResponse().getDutyList());
                this.activity.listView.setAdapter(this.activity.adapter);

            }
        } else {
            activity.dismissProgressDialog();
            activity.showToast(retMsg);
        }
    }
}
