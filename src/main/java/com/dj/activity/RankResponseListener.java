/*
 * Shows how the user's rank changed since the last stored rank, then saves the new rank and starts
 * the branch-list request. A null or failed reply dismisses the progress dialog, shows a toast and
 * stops there.
 */
package com.dj.activity;

import com.android.volley.Response;
import com.dj.R;
import com.dj.net.bean.response.BaseResponse;
import com.dj.net.bean.response.RankResponse;
import com.dj.prefs.AppSettings;

class RankResponseListener implements Response.Listener<BaseResponse<RankResponse>> {

	final MyReportCardActivity activity;

	RankResponseListener(MyReportCardActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(BaseResponse<RankResponse> response) {
		if (response == null) {
			activity.dismissProgressDialog();
			activity.showToast(activity.getString(R.string.net_connection_error));
			return;
		}

		String retCode = response.getRetCode();
		String retMsg = response.getRetMsg();

		if ("0".equals(retCode)) {
			int currentRank = response.getResponse().getRank();
			// A stored rank of 0 is taken to mean no earlier rank was saved, so only the current
			// rank is shown.
			if (AppSettings.getRank() == 0) {
				activity.dateText.setText("您好，您当前的同岗位年度成绩排名第" + currentRank + " !" + activity.blankText);
			} else {
				// A smaller number is a better rank. For example, stored 5 and current 3 gives 3 -
				// 5 = -2, which is shown as a rise of 2 places.
				if ((currentRank - AppSettings.getRank()) < 0) {
					int rankChange = AppSettings.getRank() - currentRank;
					activity.dateText.setText("恭喜，您的同岗位年度排名上升" + rankChange + "位！当前排名第"
							+ currentRank + " 。" + activity.blankText);
				} else if ((currentRank - AppSettings.getRank()) > 0) {
					int rankChange = currentRank - AppSettings.getRank();
					activity.dateText.setText("注意，您的同岗位年度排名下降" + rankChange + "位！当前排名第"
							+ currentRank + " 。" + activity.blankText);
				} else {
					activity.dateText.setText("您好，您当前的同岗位年度成绩排名第" + currentRank + " !" + activity.blankText);
				}
			}
			// The rank is saved only after the message is built, because the comparison above
			// needs the old value.
			AppSettings.setRank(currentRank);
			// The branch-list request starts only after a successful rank reply.
			activity.requestFilteredList("http://portal.example/party_building/getBranchList.app", null, false, null);
		} else {
			activity.dismissProgressDialog();
			activity.showToast(retMsg);
		}
	}

}
