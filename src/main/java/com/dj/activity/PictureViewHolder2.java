/*
 * Holds a grid tile's image and delete button so that PictureGridAdapter2 can reuse views without
 * looking them up again.
 */
package com.dj.activity;

import android.widget.ImageView;

import com.dj.views.zoomphoto.SquareCenterImageView;

/**
 * Cache picture item.
 */
public class PictureViewHolder2 {
    public SquareCenterImageView image;
    public ImageView deleteButton;

    final PictureGridAdapter2 adapter;

    public PictureViewHolder2(final PictureGridAdapter2 adapter) {
        this.adapter = adapter;
    }
}
