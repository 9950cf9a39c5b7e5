/*
 * Caches the grid image view of one picture item; PictureGridAdapter stores it as the item view's
 * tag.
 */
package com.dj.activity;

import com.dj.views.zoomphoto.SquareCenterImageView;

class PictureViewHolder {
    SquareCenterImageView image;
    final PictureGridAdapter adapter;

    PictureViewHolder(PictureGridAdapter pictureGridAdapter) {
        adapter = pictureGridAdapter;
    }
}
