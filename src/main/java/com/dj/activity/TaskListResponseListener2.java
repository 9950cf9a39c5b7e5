/*
 * Handles a task list page reply for MyTaskActivity. On retCode "0" it takes totalPages straight
 * from the reply, appends the page's tasks and stops the list's refresh indicator. A missing reply
 * shows the generic error hint, and any other code shows the server message.
 */
package com.dj.activity;

import com.android.volley.Response;
import com.dj.R;
import com.dj.net.bean.Task;
import com.dj.net.bean.response.BaseResponse;
import com.dj.net.bean.response.TaskListResponse;

import java.util.List;

class TaskListResponseListener2 implements Response.Listener<BaseResponse<TaskListResponse>> {
    final MyTaskActivity activity;

    TaskListResponseListener2(MyTaskActivity myTaskActivity) {
        this.activity = myTaskActivity;
    }

    @Override
    public void onResponse(BaseResponse<TaskListResponse> baseResponse) {
        if (baseResponse == null) {
            this.activity.dismissProgressDialog();
            this.activity.showToast(this.activity.getString(R.string.error_hint));
            return;
        }
        this.activity.dismissProgressDialog();
        String retCode = baseResponse.getRetCode();
        String retMsg = baseResponse.getRetMsg();
        if ("0".equals(retCode)) {
            List<Task> datas = baseResponse.getResponse().getDatas();
            // A null list stops the refresh indicator and returns early.
            if (datas == null) {
                this.activity.taskList.stopRefresh();
                return;
            }
            // An empty page shows a no-more-data toast but still updates totalPages and passes
            // through appendTasks.
            if (datas.size() == 0) {
                this.activity.showToast("无更多数据");
            }
            // Unlike the share list, which works the count out from a total, this count comes
            // directly from the server; a non-numeric value makes parseInt throw.
            this.activity.totalPages = Integer.parseInt(baseResponse.getResponse().getTotalPages());
            this.activity.appendTasks(datas);
        } else {
            this.activity.dismissProgressDialog();
            this.activity.showToast(retMsg);
        }
        this.activity.taskList.stopRefresh();
    }
}
