/*
 * Opens the single-photo viewer for a server picture tile. The bitmap currently drawn in the tile
 * is passed on, and the transition animation is turned off.
 */
package com.dj.activity;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import com.dj.views.zoomphoto.SquareCenterImageView;

class PictureClickListener implements View.OnClickListener {

    final TaskPictureAdapter adapter;
    final SquareCenterImageView imageView;
    PictureClickListener(TaskPictureAdapter adapter,SquareCenterImageView imageView){
        this.adapter = adapter;
        this.imageView = imageView;
    }

    @Override
    public void onClick(View v) {
        // The bitmap goes to the viewer through the static BaseActivity.cachedBitmap field, not
        // through intent extras. The cast requires the drawable to be a BitmapDrawable.
        BaseActivity.cachedBitmap = ((BitmapDrawable) imageView.getDrawable()).getBitmap();
        Intent intent = new Intent(adapter.activity, PhotoViewActivity.class);
        adapter.activity.startActivity(intent);
        adapter.activity.overridePendingTransition(0, 0);
    }
}
