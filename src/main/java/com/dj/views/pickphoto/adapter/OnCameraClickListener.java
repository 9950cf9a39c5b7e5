/*
 * Callback run when the camera cell of the image picker grid is tapped.
 */
package com.dj.views.pickphoto.adapter;

public interface OnCameraClickListener {
    void onCameraClick();
}
