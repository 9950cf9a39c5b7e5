/*
 * Multi-choice cancel action: finishes AlbumActivity with result code 5, distinct from RESULT_OK
 * and RESULT_CANCELED.
 */
package com.dj.views.pickphoto.activity;

import com.dj.activity.FirstActionCallback;

class CancelCallback implements FirstActionCallback {
    final AlbumActivity activity;

    CancelCallback(AlbumActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAction() {
        activity.setResult(0x000005);
        activity.finish();
    }
}
