/*
 * Reacts to the camera cell. Without the CAMERA permission it requests it with code 1, and
 * AlbumActivity.onRequestPermissionsResult opens the camera once it is granted; with the
 * permission, getActivity opens the camera at once.
 */
package com.dj.views.pickphoto.activity;

import android.Manifest;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import com.dj.views.pickphoto.adapter.OnCameraClickListener;

class CameraPermissionListener implements OnCameraClickListener {
    final AlbumActivity activity;

    CameraPermissionListener(AlbumActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCameraClick() {
        if (ContextCompat.checkSelfPermission(activity,
                Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CAMERA},
                    1);
        } else {
            activity.getActivity();
        }
    }
}
