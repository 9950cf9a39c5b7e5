/*
 * Callback that receives the grid position of an image tapped in single mode, where 0 is the
 * camera cell.
 */
package com.dj.views.pickphoto.adapter;

public interface OnImageSelectedListener {
    void onImageSelected(int position);
}
