/*
 * Caches one grid cell's photo and placeholder views, and PhotoGridAdapter stores it as the cell's
 * tag for reuse.
 */
package com.dj.activity;

import android.widget.ImageView;

import com.dj.views.zoomphoto.SquareCenterImageView;

public class PhotoViewHolder {

	final PhotoGridAdapter adapter;
	public SquareCenterImageView photoView;
	public ImageView placeholderView;

	public PhotoViewHolder(PhotoGridAdapter adapter) {
		this.adapter = adapter;
	}
}
