/*
 * Opens the full-screen photo viewer for the tapped grid picture. It passes the activity's whole
 * labels list of picture URLs with this item's position as the start index, and suppresses the
 * transition animation.
 */
package com.dj.activity;

import android.content.Intent;
import android.view.View;

class PictureClickListener2 implements View.OnClickListener {
    final PictureGridAdapter adapter;
    final int position;

    PictureClickListener2(PictureGridAdapter pictureGridAdapter, int i) {
        adapter = pictureGridAdapter;
        position = i;
    }

    @Override
    public void onClick(View view) {
        Intent intent;
        intent = new Intent(adapter.activity, PhotoViewPageActivity.class);
        intent.putStringArrayListExtra("photoList", adapter.activity.labels);
        intent.putExtra("position", position);
        adapter.activity.startActivity(intent);
        adapter.activity.overridePendingTransition(0, 0);
    }
}
