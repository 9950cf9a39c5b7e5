/*
 * Holds the image views of one item in TaskPictureAdapter, so that ClickableTouchListener can
 * toggle the image's clickable state.
 */
package com.dj.activity;

import android.widget.ImageView;

import com.dj.views.zoomphoto.SquareCenterImageView;

public class PhotoItemHolder {
    final TaskPictureAdapter gallery;
    public SquareCenterImageView image;
    public ImageView thumbnail;

    public PhotoItemHolder(TaskPictureAdapter taskPictureAdapter) {
        gallery = taskPictureAdapter;
    }
}
