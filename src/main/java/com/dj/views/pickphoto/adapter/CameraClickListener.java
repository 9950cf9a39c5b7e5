/*
 * Click handler for the camera cell that passes the tap to the adapter's camera listener, and does
 * nothing while none is set.
 */
package com.dj.views.pickphoto.adapter;

import android.view.View;

class CameraClickListener implements View.OnClickListener {
    final ImagePickerAdapter adapter;

    CameraClickListener(ImagePickerAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        if (adapter.cameraListener != null) {
            adapter.cameraListener.onCameraClick();
        }
    }
}
