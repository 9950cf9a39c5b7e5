/*
 * Reports the progress of the APK download started from PersonalFragment through its progress
 * dialog, then hands the finished file to the system package installer. The xUtils HTTP client
 * calls onStart, then onLoading as data arrives, then either onFailure or onSuccess. Both of the
 * last two dismiss the dialog that onStart showed. The file path is rebuilt from the temp
 * directory plus a fixed name, the same path that ApkUpdateClickListener passes to downloadApk.
 */
package com.dj.fragment;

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

    final PersonalFragment fragment;

    ApkDownloadCallback(PersonalFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onStart() {
        Logger.debug("download=正在连接...");
        fragment.progressDialog.show2("正在更新，请稍等...");
    }

    @Override
    public void onLoading(long total, long current, boolean isUploading) {
        Logger.debug("download=" + current + "/" + total);
        fragment.progressDialog.setMessage("正在更新，请稍等...");
    }

    @Override
    public void onFailure(HttpException e, String msg) {
        Logger.debug("download=Failure" + msg);
        fragment.showToast("下载失败");
        // A failed download deletes any partial file at the fixed path, so a later attempt starts
        // from nothing.
        String filePath = TempPaths.getTempDir(fragment.getActivity()) + "DJ.apk";
        FileUtil.deleteFile(filePath);
        fragment.progressDialog.dismiss();
    }

    @Override
    public void onSuccess(ResponseInfo<File> responseInfo) {
        // Clearing the stored head portrait makes PersonalCenterListener treat the next non-empty
        // head URL as changed and load it again.
        AppSettings.setHeadPortrait("");
        Logger.debug("download=onSuccess");
        String filePath = TempPaths.getTempDir(fragment.getActivity()) + "DJ.apk";
        fragment.progressDialog.dismiss();
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The intent is given a file URI for the APK and the package-archive MIME type, so the
        // installer handles it.
        intent.setDataAndType(Uri.fromFile(new File(filePath)), "application/vnd.android.package-archive");
        fragment.startActivity(intent);
    }

}
