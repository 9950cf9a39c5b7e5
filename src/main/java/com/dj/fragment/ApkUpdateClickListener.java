/*
 * Starts an app update from PersonalFragment once storage write permission is granted; otherwise
 * it requests the permission with request code 2 and does nothing more on this tap.
 */
package com.dj.fragment;

import android.Manifest;
import android.content.pm.PackageManager;
import android.view.View;

import com.dj.prefs.AppSettings;
import com.dj.utils.TempPaths;
import com.dj.utils.file.FileUtil;

class ApkUpdateClickListener implements View.OnClickListener {

    final PersonalFragment fragment;

    ApkUpdateClickListener(PersonalFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.hideFooter();
        if (android.support.v4.content.ContextCompat.checkSelfPermission(fragment.getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            fragment.requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 2);
        } else {
            String fileUrl = AppSettings.getApkURL();
            String filePath = TempPaths.getTempDir(fragment.getActivity()) + "DJ.apk";
            // Deleting any earlier APK at the fixed temp path first means the download and
            // ApkDownloadCallback work on a fresh file.
            FileUtil.deleteFile(filePath);
            fragment.downloadApk(fileUrl, filePath);
        }
    }

}
