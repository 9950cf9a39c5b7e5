/*
 * Remove-icon handler for a grid cell. It chooses between a server delete and an immediate local
 * removal by where the position falls.
 */
package com.dj.activity;

import android.view.View;

class PictureRemoveClickListener implements View.OnClickListener{
    final TaskPictureAdapter adapter;
    final int position;
    PictureRemoveClickListener(TaskPictureAdapter adapter, int position){
        this.adapter=adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // Positions below pictures.size() are server pictures, deleted through a request using
        // their pic id. Higher positions are local bitmaps, removed at once.
        if (position < adapter.activity.pictures.size()) {
            adapter.activity.deletePicture(position, adapter.activity.pictures.get(position).getPicId());
        } else {
            adapter.activity.bitmaps.remove(adapter.activity.bitmaps.get(position - adapter.activity.pictures.size()));
            adapter.notifyDataSetChanged();
        }
    }
}
