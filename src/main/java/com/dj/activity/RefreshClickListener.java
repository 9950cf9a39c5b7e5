/*
 * Shows the loading view and then reruns the activity's APK update check, in that order.
 */
package com.dj.activity;

import android.view.View;

class RefreshClickListener implements View.OnClickListener {
  final BaseActivity activity;

  RefreshClickListener(BaseActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    activity.loadingView.showLoading();
    activity.checkAndDownloadApk();
  }
}
