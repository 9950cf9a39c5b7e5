/*
 * Tap listener that finishes PhotoViewActivity whenever the zoomable photo view reports a tap,
 * whatever the tap coordinates.
 */
package com.dj.activity;

import android.view.View;

import com.dj.views.pickphoto.zoom.OnViewTapListener;

class PhotoViewFinishListener implements OnViewTapListener {
    final PhotoViewActivity activity;

    PhotoViewFinishListener(PhotoViewActivity photoViewActivity) {
        this.activity = photoViewActivity;
    }

    @Override
    public void onViewTap(View view, float f, float f2) {
        activity.finish();
    }
}
