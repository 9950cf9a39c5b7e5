/*
 * When run, shows a download-failed toast through the activity's showToast.
 */
package com.dj.activity;

class DownloadFailedRunnable implements Runnable {
  final BaseActivity activity;

  DownloadFailedRunnable(BaseActivity activity) {
    this.activity = activity;
  }

  @Override
  public void run() {
    activity.showToast("文件下载失败");
  }
}
