/*
 * Reruns the activity's APK update check on click, without showing the loading view first.
 */
package com.dj.activity;

import android.view.View;

class RetryClickListener implements View.OnClickListener {
  final BaseActivity activity;

  RetryClickListener(BaseActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    activity.checkAndDownloadApk();
  }
}
