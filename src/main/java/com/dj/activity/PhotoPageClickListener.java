/*
 * Opens PhotoViewPageActivity on a tapped server picture, passing all image paths as "photoList"
 * and the grid index as "position", with no transition animation.
 */
package com.dj.activity;

import android.content.Intent;
import android.view.View;

/**
 * Start photo view pager activity.
 */
class PhotoPageClickListener implements View.OnClickListener {

    final PictureGridAdapter2 adapter;
    final int position;

    PhotoPageClickListener(final PictureGridAdapter2 adapter, final int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        final Intent intent = new Intent(adapter.activity, PhotoViewPageActivity.class);
        intent.putStringArrayListExtra("photoList", adapter.activity.mImagePaths);
        // The grid position indexes photoList directly; this holds in the read-only grid, where
        // tile i shows pictures[i] and mImagePaths lists their picUrl values in the same order.
        intent.putExtra("position", position);
        adapter.activity.startActivity(intent);
        adapter.activity.overridePendingTransition(0, 0);
    }

}
