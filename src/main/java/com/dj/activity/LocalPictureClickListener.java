/*
 * Opens the single-photo viewer for a locally picked bitmap tile, passing the bitmap through the
 * static cache with no transition animation.
 */
package com.dj.activity;

import android.content.Intent;
import android.view.View;

class LocalPictureClickListener implements View.OnClickListener{
    final TaskPictureAdapter adapter;
    final int position;
    LocalPictureClickListener(TaskPictureAdapter adapter, int position){
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // Local bitmaps come after the server pictures in the grid. With 3 pictures, position 4
        // maps to bitmaps[1].
        BaseActivity.cachedBitmap = adapter.activity.bitmaps.get(position - adapter.activity.pictures.size());
        Intent intent = new Intent(adapter.activity, PhotoViewActivity.class);
        adapter.activity.startActivity(intent);
        adapter.activity.overridePendingTransition(0, 0);
    }
}
