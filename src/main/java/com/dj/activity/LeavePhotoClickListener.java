/*
 * Opens a full-screen view of one picked leave photo with the transition animation turned off. The
 * Intent carries no extras, so the bitmap is passed only through the static
 * BaseActivity.cachedBitmap, set before the start.
 */
package com.dj.activity;

import android.content.Intent;
import android.view.View;

class LeavePhotoClickListener implements View.OnClickListener {

    final LeavePhotoAdapter adapter;
    final int position;

    LeavePhotoClickListener(LeavePhotoAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        BaseActivity.cachedBitmap = adapter.activity.pictures.get(position);

        Intent intent = new Intent(adapter.activity, PhotoViewActivity.class);
        adapter.activity.startActivity(intent);
        adapter.activity.overridePendingTransition(0, 0);
    }
}
