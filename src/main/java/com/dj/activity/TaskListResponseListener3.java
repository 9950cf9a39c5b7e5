/*
 * Handles the reply for a page of tasks on the task evaluation screen. A null reply or a nonzero
 * return code is reported by toast. A successful reply updates totalPages from the server and
 * appends the page's tasks through appendTasks. Every path except a null reply calls
 * listView.finishLoad(), so the list leaves its loading state.
 */
package com.dj.activity;

import com.android.volley.Response;
import com.dj.R;
import com.dj.net.bean.response.BaseResponse;
import com.dj.net.bean.response.TaskListResponse;

import java.util.List;

/* Success callback: task list */
class TaskListResponseListener3 implements Response.Listener<BaseResponse<TaskListResponse>> {

    final TaskEvaluationActivity activity;

    TaskListResponseListener3(TaskEvaluationActivity taskEvaluationActivity) {
        activity = taskEvaluationActivity;
    }

    @Override
    public void onResponse(BaseResponse<TaskListResponse> basereponse) {
        if (basereponse == null)
        {
            activity.dismissProgressDialog();
            activity.showToast(activity.getString(R.string.system_data_error));
        } else
        {
            activity.dismissProgressDialog();
            String retCode = basereponse.getRetCode();
            String retMsg = basereponse.getRetMsg();
            // Return code "0" marks success. A success with a null response body skips straight to
            // finishLoad.
            if ("0".equals(retCode))
            {
                if (basereponse.getResponse() != null)
                {
                    List list = basereponse.getResponse().getDatas();
                    // A null data list ends here, after listView.finishLoad() runs.
                    if (list == null)
                    {
                        activity.listView.finishLoad();
                        return;
                    }
                    // An empty page still updates totalPages and is passed to appendTasks after
                    // the toast.
                    if (list.size() == 0)
                        activity.showToast("\u65E0\u66F4\u591A\u6570\u636E");
                    // SubmitSwitchListener compares totalPages
                    // with page; parseInt throws if the value is not a number.
                    activity.totalPages = Integer.parseInt(basereponse.getResponse().getTotalPages());
                    activity.appendTasks(list);
                }
            } else
            {
                activity.dismissProgressDialog();
                activity.showToast(retMsg);
            }
            activity.listView.finishLoad();
        }
    }
}
