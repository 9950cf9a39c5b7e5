/*
 * Cancel button of the crop screen: finishes without setting a result, so AlbumActivity gets
 * RESULT_CANCELED and uploads nothing.
 */
package com.dj.views.pickphoto.activity;

import android.view.View;

class CancelClickListener implements View.OnClickListener {
    final PhotoResizeActivity activity;

    CancelClickListener(PhotoResizeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
