/*
 * Handles a task list page for ThemePartyDayActivity in the same way as TaskListResponseListener3.
 * Null or failed replies are toasted, and successful ones set totalPages and append the tasks.
 * Every path except a null reply ends in listView.finishLoad().
 */
package com.dj.activity;

import com.android.volley.Response;
import com.dj.R;
import com.dj.net.bean.response.BaseResponse;
import com.dj.net.bean.response.TaskListResponse;

import java.util.List;

/* Success callback: task list */
class ThemePartyDayTaskListResponseListener implements Response.Listener<BaseResponse<TaskListResponse>> {
	final ThemePartyDayActivity activity;

	ThemePartyDayTaskListResponseListener(ThemePartyDayActivity themePartyDayActivity) {
		activity = themePartyDayActivity;
	}

	@Override
	public void onResponse(BaseResponse<TaskListResponse> basereponse) {
		if (basereponse == null) {
			activity.dismissProgressDialog();
			activity.showToast(activity.getString(R.string.system_data_error));
		} else {
			activity.dismissProgressDialog();
			String retCode = basereponse.getRetCode();
			String retMsg = basereponse.getRetMsg();
			if ("0".equals(retCode)) {
				{
					List list = basereponse.getResponse().getDatas();
					// A null list calls listView.finishLoad() and returns.
					if (list == null) {
						activity.listView.finishLoad();
						return;
					}
					// An empty page is still appended and still updates totalPages. A totalPages
					// of 4 lets ThemeSubmitSwitchListener load up to page 4.
					if (list.size() == 0)
						activity.showToast("无更多数据");
					// ThemeSubmitSwitchListener compares totalPages with page.
					activity.totalPages = Integer.parseInt(basereponse.getResponse().getTotalPages());
					activity.appendTasks(list);
				}
			} else {
				activity.dismissProgressDialog();
				activity.showToast(retMsg);
			}
			activity.listView.finishLoad();
		}
	}
}
