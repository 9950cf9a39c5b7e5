/*
 * Removes the bitmap at the bound position from selectedBitmaps, then refreshes the grid so every
 * cell is rebound with its new position.
 */
package com.dj.activity;

import android.view.View;

class ShareRemovePhotoClickListener implements View.OnClickListener {
    final ShareImageAdapter adapter;
    final int position;

    ShareRemovePhotoClickListener(ShareImageAdapter shareImageAdapter, int i) {
        this.adapter = shareImageAdapter;
        this.position = i;
    }

    public void onClick(View view) {
        // remove(Object) drops the first equal element, so if the same bitmap appears twice, the
        // earlier copy is the one removed.
        this.adapter.activity.selectedBitmaps.remove(this.adapter.activity.selectedBitmaps.get(this.position));
        this.adapter.notifyDataSetChanged();
    }
}
