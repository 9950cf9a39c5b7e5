/*
 * Handles the reply to a follow or unfollow change on MyReportCardActivity. A null reply gives a
 * connection-error toast. A retCode of "0" saves the returned attention list and redraws the
 * report list, and any other code shows the server message.
 */
package com.dj.activity;

import com.android.volley.Response;
import com.dj.R;
import com.dj.net.bean.response.BaseResponse;
import com.dj.net.bean.response.ModifyAttentionsResponse;
import com.dj.prefs.AppSettings;

class ModifyAttentionsResponseListener implements Response.Listener<BaseResponse<ModifyAttentionsResponse>> {

	final MyReportCardActivity activity;

	ModifyAttentionsResponseListener(MyReportCardActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(BaseResponse<ModifyAttentionsResponse> response) {
		if (response == null) {
			activity.dismissProgressDialog();
			activity.showToast(activity.getString(R.string.net_connection_error));
			return;
		}

		// The dialog is dismissed for each non-null reply before the result code is read.
		activity.dismissProgressDialog();

		String retCode = response.getRetCode();
		String retMsg = response.getRetMsg();

		if ("0".equals(retCode)) {
			// The new list must be saved before notifyDataSetChanged(), since the adapter redraws follow state
			// from it.
			AppSettings.setAttentions(response.getResponse().getAttentionList());
			activity.reportAdapter.notifyDataSetChanged();

		} else {
			activity.dismissProgressDialog();
			activity.showToast(retMsg);
		}
	}
}
