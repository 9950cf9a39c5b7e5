/*
 * Opens the photo pager at the tapped cell. The whole path list and the start index go in the
 * Intent. overridePendingTransition(0, 0) turns off the switch animation so the viewer appears at
 * once.
 */
package com.dj.activity;

import android.content.Intent;
import android.view.View;

class LeaveApplicationPhotoClickListener implements View.OnClickListener{
    final LeaveApplicationPhotoAdapter adapter;
    final int position;
    LeaveApplicationPhotoClickListener(LeaveApplicationPhotoAdapter adapter,int position){
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.activity, PhotoViewPageActivity.class);
        // The pager receives the raw paths from picUrls, not the prefixed URLs the adapter builds
        // for display.
        intent.putStringArrayListExtra("photoList", adapter.activity.picUrls);
        intent.putExtra("position", position);
        adapter.activity.startActivity(intent);
        adapter.activity.overridePendingTransition(0, 0);
    }
}
