/*
 * Opens PersonalAchievementActivity when the rank action fires, and passes the current rank
 * message text as the "rank" extra.
 */
package com.dj.activity;

import android.content.Intent;

class RankDetailListener implements EighthActionCallback {

	final MyReportCardActivity activity;

	RankDetailListener(MyReportCardActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onAction() {
		Intent intent = new Intent(activity, PersonalAchievementActivity.class);
		intent.putExtra("rank", activity.dateText.getText().toString());
		activity.startActivity(intent);
	}
}
