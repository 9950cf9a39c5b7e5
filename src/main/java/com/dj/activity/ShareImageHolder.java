/*
 * Cell view cache for ShareImageAdapter, holding the image and the delete button found at
 * inflation.
 */
package com.dj.activity;

import android.widget.ImageView;

import com.dj.views.zoomphoto.SquareCenterImageView;

public class ShareImageHolder {
    final ShareImageAdapter adapter;
    public SquareCenterImageView image;
    public ImageView deleteButton;

    public ShareImageHolder(ShareImageAdapter shareImageAdapter) {
        this.adapter = shareImageAdapter;
    }
}
