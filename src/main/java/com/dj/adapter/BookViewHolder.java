/*
 * Holds one book row's cover and name widgets, so BookAdapter.getView can reach them again through
 * the view tag.
 */
package com.dj.adapter;

import android.widget.ImageView;
import android.widget.TextView;

public class BookViewHolder {

	public ImageView cover;
	public TextView name;
	final BookAdapter adapter;

	public BookViewHolder(BookAdapter adapter) {
		this.adapter = adapter;
	}

}
