/*
 * Handles a tile's delete button: server pictures are deleted through the activity, while local
 * bitmaps are dropped from the list at once.
 */
package com.dj.activity;

import android.view.View;

class PictureDeleteClickListener implements View.OnClickListener {

    final PictureGridAdapter2 adapter;
    final int position;

    PictureDeleteClickListener(final PictureGridAdapter2 adapter, final int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // Positions below pictures.size() are server pictures. Above it, the local offset applies:
        // with 2 server pictures, position 4 removes bitmaps[2]. Removal is by object, so the
        // first equal entry goes.
        if (position < adapter.activity.pictures.size()) {
            // delete image in server.
            adapter.activity.deletePicture(position, adapter.activity.pictures.get(position).getPicId());
        } else {
            // Just remove from grid for not uploaded image.
            adapter.activity.bitmaps.remove(adapter.activity.bitmaps.get(
                    position - adapter.activity.pictures.size()));
            adapter.notifyDataSetChanged();
        }
    }
}
