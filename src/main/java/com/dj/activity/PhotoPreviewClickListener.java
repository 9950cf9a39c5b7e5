/*
 * Opens PhotoViewActivity on an uploaded picture by storing the bitmap that the tapped view
 * currently shows in BaseActivity.cachedBitmap.
 */
package com.dj.activity;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import com.dj.views.zoomphoto.SquareCenterImageView;

/**
 * Start preview activity.
 */
class PhotoPreviewClickListener implements View.OnClickListener {

    final PictureGridAdapter2 adapter;
    final SquareCenterImageView imageView;

    PhotoPreviewClickListener(final PictureGridAdapter2 adapter, final SquareCenterImageView imageView) {
        this.adapter = adapter;
        this.imageView = imageView;
    }

    @Override
    public void onClick(View v) {
        // The cast requires the view's drawable to be a BitmapDrawable at tap time, and the
        // preview shows what is displayed then rather than fetching the picture again.
        BaseActivity.cachedBitmap = ((BitmapDrawable) imageView.getDrawable()).getBitmap();
        Intent intent = new Intent(adapter.activity, PhotoViewActivity.class);
        adapter.activity.startActivity(intent);
        adapter.activity.overridePendingTransition(0, 0);
    }

}
