package com.dj.activity;

import com.android.volley.Response;
import com.dj.R;
import com.dj.net.bean.response.AttentionsResponse;
import com.dj.net.bean.response.BaseResponse;
import com.dj.prefs.AppSettings;

import java.util.List;

/**
 * Saves the server's attention list, then shows the report cards given when this listener was
 * created.
 */
class AttentionsResponseListener implements Response.Listener<BaseResponse<AttentionsResponse>> {

	final MyReportCardActivity activity;
	final List attentions;

	AttentionsResponseListener(MyReportCardActivity activity, List attentions) {
		this.activity = activity;
		this.attentions = attentions;
	}

	@Override
	public void onResponse(BaseResponse<AttentionsResponse> response) {
		if (response == null) {
			activity.dismissProgressDialog();
			activity.showToast(activity.getString(R.string.net_connection_error));
			return;
		}
		
		activity.dismissProgressDialog();

		String retCode = response.getRetCode();
		String retMsg = response.getRetMsg();

		if ("0".equals(retCode)) {
			// Stored before appendReports so the adapter reads the new list.
			AppSettings.setAttentions(response.getResponse().getAttentionList());
			activity.appendReports(attentions);
		} else {
			activity.dismissProgressDialog();
			activity.showToast(retMsg);
		}
	}

}
