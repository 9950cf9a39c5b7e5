/*
 * Confirm button of the crop screen: stores the cut region in the static
 * AlbumActivity.croppedBitmap, then finishes with -1 (RESULT_OK) so AlbumActivity's
 * onActivityResult consumes it.
 */
package com.dj.views.pickphoto.activity;

import android.view.View;

class ConfirmClickListener implements View.OnClickListener {
    final PhotoResizeActivity activity;

    ConfirmClickListener(PhotoResizeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        AlbumActivity.croppedBitmap = activity.cropView.getCropImage();
        activity.setResult(-1);
        activity.finish();
    }
}
