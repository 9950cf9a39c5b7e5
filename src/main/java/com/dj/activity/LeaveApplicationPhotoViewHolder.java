/*
 * Holds one leave-application photo cell's image and delete views. It is kept in the cell's tag so
 * recycled cells skip view lookup.
 */
package com.dj.activity;

import android.widget.ImageView;

import com.dj.views.zoomphoto.SquareCenterImageView;

public class LeaveApplicationPhotoViewHolder {
    public SquareCenterImageView photo;
    public ImageView deleteButton;

    final LeaveApplicationPhotoAdapter adapter;
    public LeaveApplicationPhotoViewHolder(LeaveApplicationPhotoAdapter adapter){
        this.adapter = adapter;
    }
}
