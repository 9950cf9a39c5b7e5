/*
 * Applies one page of the assigned-task list reply. A non-null data list toggles between the list
 * and the empty-state view, stores the server's page count in totalPages and appends the tasks
 * through appendTasks. An error code shows the server message.
 */
package com.dj.activity;

import android.view.View;

import com.dj.R;
import com.dj.net.bean.Task;
import com.dj.net.bean.response.BaseResponse;
import com.dj.net.bean.response.TaskListResponse;

import java.util.List;

class TaskListResponseListener
        implements com.android.volley.Response.Listener<BaseResponse<TaskListResponse>>
{
    final MissionAssignByMeActivity activity;

    TaskListResponseListener(MissionAssignByMeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(BaseResponse<TaskListResponse> response)
    {
        if (response == null) {
            this.activity.dismissProgressDialog();
            this.activity.showToast(this.activity.getString(R.string.system_data_error));
            return;
        }
        this.activity.dismissProgressDialog();

        String errorCode = response.getRetCode();
        String message = response.getRetMsg();
        if ("0".equals(errorCode))
        {
            List<Task> datas = response.getResponse().getDatas();
            // A null list completes the refresh and returns early.
            if (datas == null) {
                this.activity.listView.onRefreshComplete();
                return;
            }
            // For an empty page, showLoading true shows noDataLayout. showLoading false, which
            // AssignSwitchListener sets before loading more, keeps the list visible and shows
            // 无更多数据 (no more data).
            if (datas.size() == 0)
            {
                if (this.activity.showLoading)
                {
                    this.activity.listView.setVisibility(View.GONE);
                    this.activity.noDataLayout.setVisibility(View.VISIBLE);
                }
                else {
                    this.activity.listView.setVisibility(View.VISIBLE);
                    this.activity.noDataLayout.setVisibility(View.GONE);
                    this.activity.showToast("无更多数据");
                }
            }
            else {
                this.activity.listView.setVisibility(View.VISIBLE);
                this.activity.noDataLayout.setVisibility(View.GONE);
            }
            // parseInt throws NumberFormatException for a null or non-numeric value. The stored
            // count is what AssignSwitchListener compares pageIndex against.
            this.activity.totalPages = Integer.parseInt(response.getResponse().getTotalPages());

            this.activity.appendTasks(datas);
        }
        else {
            this.activity.dismissProgressDialog();
            this.activity.showToast(message);
        }

        // This runs after both the success and the error branches, so the pull indicator stops in
        // either case.
        this.activity.listView.onRefreshComplete();
    }
}
