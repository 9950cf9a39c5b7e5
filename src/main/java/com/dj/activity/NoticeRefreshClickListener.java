/*
 * On click, clears the activity's notices through clearNotices, then dismisses the loading view.
 */
package com.dj.activity;

import android.view.View;

class NoticeRefreshClickListener implements View.OnClickListener {

    final NoticeActivity activity;

    NoticeRefreshClickListener(NoticeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.clearNotices();
        activity.loadingView.dismiss();
    }
}
