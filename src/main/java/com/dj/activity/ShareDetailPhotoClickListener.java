/*
 * Opens the full-screen photo pager for a tapped detail photo, passing the whole URL list and the
 * tapped index; overridePendingTransition(0, 0) turns off the transition animation.
 */
package com.dj.activity;

import android.content.Intent;
import android.view.View;

class ShareDetailPhotoClickListener implements View.OnClickListener {
    final ShareDetailImageAdapter adapter;
    final int position;

    ShareDetailPhotoClickListener(ShareDetailImageAdapter shareDetailImageAdapter, int i) {
        this.adapter = shareDetailImageAdapter;
        this.position = i;
    }

    public void onClick(View view) {
        Intent intent = new Intent(this.adapter.activity, PhotoViewPageActivity.class);
        intent.putStringArrayListExtra("photoList", this.adapter.activity.photoUrls);
        intent.putExtra("position", this.position);
        this.adapter.activity.startActivity(intent);
        this.adapter.activity.overridePendingTransition(0, 0);
    }
}
