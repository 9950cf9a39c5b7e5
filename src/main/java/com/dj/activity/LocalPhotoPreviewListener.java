/*
 * Opens PhotoViewActivity for a bitmap that is not yet uploaded, handing it over through the
 * static BaseActivity.cachedBitmap.
 */
package com.dj.activity;

import android.content.Intent;
import android.view.View;

/**
 * Preview local bitmap before uploading.
 */
class LocalPhotoPreviewListener implements View.OnClickListener {

    final PictureGridAdapter2 adapter;
    final int position;

    LocalPhotoPreviewListener(final PictureGridAdapter2 adapter, final int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // Local bitmaps follow the server pictures in the grid, so subtracting pictures.size()
        // gives the bitmap index: with 2 server pictures, position 3 shows bitmaps[1].
        BaseActivity.cachedBitmap = adapter.activity.bitmaps.get(position - adapter.activity.pictures.size());
        Intent intent = new Intent(adapter.activity, PhotoViewActivity.class);
        adapter.activity.startActivity(intent);
        adapter.activity.overridePendingTransition(0, 0);
    }

}
