/*
 * Drives the progress dialog and the install step for an APK update fetched through xUtils. The
 * start hook shows the dialog, and each progress tick logs the byte counts and resets the dialog
 * text. Failure deletes the partial file and closes the dialog, while success closes it and
 * launches the system installer on the file. The APK location is rebuilt as the temp directory
 * plus DJ.apk in both failure and success, so it must match where the download was written.
 */
package com.dj.activity;

import android.content.Intent;
import android.net.Uri;

import com.dj.prefs.AppSettings;
import com.dj.utils.Logger;
import com.dj.utils.TempPaths;
import com.dj.utils.file.FileUtil;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.io.File;

class ApkDownloadCallback extends RequestCallBack<File> {
  final BaseActivity activity;

  ApkDownloadCallback(BaseActivity activity) {
    this.activity = activity;
  }

  // called before the download begins
  @Override
  public void a() {
    Logger.debug("download=正在连接...");

    activity.progressDialog.show2("正在更新，请稍等...");
  }

  @Override
  public void onLoading(long total, long current, boolean isUploading) {
    Logger.debug("download=" + current + "/" + total);
    activity.progressDialog.setMessage("正在更新，请稍等...");
  }

  @Override
  public void onFailure(HttpException error, String msg) {
    Logger.debug("download=Failure" + msg);
    activity.showToast("下载失败");
    FileUtil.deleteFile(TempPaths.getTempDir(activity) + "DJ.apk");
    activity.progressDialog.dismiss();
  }

  @Override
  public void onSuccess(ResponseInfo<File> responseInfo) {
    Logger.debug("download=onSuccess");
    AppSettings.setHeadPortrait("");
    String apkPath = TempPaths.getTempDir(activity) + "DJ.apk";
    activity.progressDialog.dismiss();
    // ACTION_VIEW with the package-archive MIME type hands the file to the package installer, and
    // FLAG_ACTIVITY_NEW_TASK lets that screen start in its own task.
    Intent intent = new Intent(Intent.ACTION_VIEW);
    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    intent.setDataAndType(Uri.fromFile(new File(apkPath)), "application/vnd.android.package-archive");
    activity.startActivity(intent);
  }
}
