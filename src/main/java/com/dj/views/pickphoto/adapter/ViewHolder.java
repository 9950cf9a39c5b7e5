/*
 * Caches one grid cell's four views so getView reaches them through the cell's tag instead of
 * looking them up again.
 */
package com.dj.views.pickphoto.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

class ViewHolder {
    public ImageView thumbnail;
    public LinearLayout cameraLayout;
    public ImageView checkMark;
    public RelativeLayout imageLayout;
    final ImagePickerAdapter adapter;

    ViewHolder(ImagePickerAdapter adapter) {
        this.adapter = adapter;
    }
}
