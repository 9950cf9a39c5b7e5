package com.dj.views.pickphoto.zoom;

import android.view.View;

/**
 * Told of a single tap on a PhotoView, with the tap position inside the view.
 */
public interface OnViewTapListener {
    void onViewTap(View view, float x, float y);
}
