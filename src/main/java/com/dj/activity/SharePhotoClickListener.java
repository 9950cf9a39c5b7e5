/*
 * Opens a preview of a chosen share photo. The bitmap is handed over through the static
 * BaseActivity.cachedBitmap field rather than the intent, and the transition animation is turned
 * off.
 */
package com.dj.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;

class SharePhotoClickListener implements View.OnClickListener {
    final ShareImageAdapter adapter;
    final int position;

    SharePhotoClickListener(ShareImageAdapter shareImageAdapter, int i) {
        this.adapter = shareImageAdapter;
        this.position = i;
    }

    public void onClick(View view) {
        BaseActivity.cachedBitmap = (Bitmap) this.adapter.activity.selectedBitmaps.get(this.position);
        this.adapter.activity.startActivity(new Intent(this.adapter.activity, PhotoViewActivity.class));
        this.adapter.activity.overridePendingTransition(0, 0);
    }
}
