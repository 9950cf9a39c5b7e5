/*
 * Tap listener set on each PhotoPagerAdapter page. A tap anywhere on a photo finishes the
 * PhotoViewPageActivity reached through the adapter's activity field.
 */
package com.dj.activity;

import android.view.View;

import com.dj.views.pickphoto.zoom.OnViewTapListener;

class PhotoViewTapListener implements OnViewTapListener {
    final PhotoPagerAdapter adapter;

    PhotoViewTapListener(PhotoPagerAdapter photoPagerAdapter) {
        this.adapter = photoPagerAdapter;
    }

    @Override
    public void onViewTap(View view, float f, float f2) {
        this.adapter.activity.finish();
    }
}
