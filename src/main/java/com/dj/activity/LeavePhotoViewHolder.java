/*
 * Caches one leave photo cell's image and delete-button views in the cell's tag, for reuse when
 * the grid recycles cells.
 */
package com.dj.activity;

import android.widget.ImageView;

import com.dj.views.zoomphoto.SquareCenterImageView;

public class LeavePhotoViewHolder {
    public SquareCenterImageView photo;
    public ImageView deleteButton;
    final LeavePhotoAdapter adapter;

    public LeavePhotoViewHolder(LeavePhotoAdapter adapter){
        this.adapter = adapter;
    }
}
