/*
 * Handles the report card reply on MyReportCardActivity. Reports are handed to loadAttentions, and
 * an error code shows the server message. Every non-null reply ends the pull refresh.
 */
package com.dj.activity;

import com.android.volley.Response;
import com.dj.R;
import com.dj.net.bean.ReportCard;
import com.dj.net.bean.response.BaseResponse;
import com.dj.net.bean.response.MyReportCardResponse;

import java.util.List;

/**
 * After a successful fetch asks for the follow list, whose reply shows the report cards; ends the
 * pull refresh.
 */
class ReportCardResponseListener implements Response.Listener<BaseResponse<MyReportCardResponse>> {

	final MyReportCardActivity activity;

	ReportCardResponseListener(MyReportCardActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(BaseResponse<MyReportCardResponse> response) {
		// This path returns before stopRefresh, so the pull indicator is not ended here.
		if (response == null) {
			activity.dismissProgressDialog();
			activity.showToast(activity.getString(R.string.net_connection_error));
			return;
		}
		activity.dismissProgressDialog();
		String retCode = response.getRetCode();
		String retMsg = response.getRetMsg();

		if ("0".equals(retCode)) {
			List<ReportCard> reports = response.getResponse().getDatas();
			// A null data list ends the refresh with no toast and no change to the list.
			if (reports == null) {
				activity.reportList.stopRefresh();
				return;
			}
			activity.loadAttentions(reports);
		} else {
			activity.dismissProgressDialog();
			activity.showToast(retMsg);
		}
		activity.reportList.stopRefresh();
	}
}
