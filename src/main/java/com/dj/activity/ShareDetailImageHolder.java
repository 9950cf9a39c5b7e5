/*
 * Cell view cache for ShareDetailImageAdapter, holding the square image and the delete button that
 * are looked up once at inflation.
 */
package com.dj.activity;

import android.widget.ImageView;

import com.dj.views.zoomphoto.SquareCenterImageView;

public class ShareDetailImageHolder {
    final ShareDetailImageAdapter adapter;
    public SquareCenterImageView image;
    public ImageView deleteButton;

    public ShareDetailImageHolder(ShareDetailImageAdapter shareDetailImageAdapter) {
        this.adapter = shareDetailImageAdapter;
    }
}
