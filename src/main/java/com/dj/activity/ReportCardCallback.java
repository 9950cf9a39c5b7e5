/*
 * Passes a follow or unfollow of a branch from the report adapter to the activity's setAttention,
 * along with the branch id and the attention value.
 */
package com.dj.activity;

import com.dj.adapter.OnFollowChangeListener;

class ReportCardCallback implements OnFollowChangeListener {

	final MyReportCardActivity activity;

	ReportCardCallback(MyReportCardActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFollowChanged(String branchId, String attention) {
		activity.setAttention(branchId, attention);
	}
}
