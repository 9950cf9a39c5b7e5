/*
 * Starts photo picking from the add cell of the share image grid, but only while storage write
 * permission is held. Without the permission it only requests it, with request code 1, and
 * returns, so the user must tap again once it is granted.
 */
package com.dj.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.dj.views.pickphoto.activity.AlbumActivity;

class ShareAddPhotoClickListener implements View.OnClickListener {
    final ShareImageAdapter adapter;

    ShareAddPhotoClickListener(ShareImageAdapter shareImageAdapter) {
        this.adapter = shareImageAdapter;
    }

    public void onClick(View view) {
        // Five or fewer selected bitmaps allow another pick, so the total is capped at six;
        // otherwise the only result is a toast about the limit.
        if (this.adapter.activity.selectedBitmaps.size() <= 5) {
            if (ContextCompat.checkSelfPermission(this.adapter.activity, "android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this.adapter.activity, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 1);
                return;
            }
            // The current count goes to the album screen under "PhoneSize" with multi-select
            // enabled, and the result comes back under request code 1000.
            this.adapter.activity.photoWidth = this.adapter.activity.selectedBitmaps.size();
            Intent intent = new Intent(this.adapter.activity, AlbumActivity.class);
            intent.putExtra("extra_choose_only_one", false);
            intent.putExtra("PhoneSize", this.adapter.activity.photoWidth);
            this.adapter.activity.startActivityForResult(intent, 1000);
            return;
        }
        this.adapter.activity.showToast("最多可以上传6张图片");
    }
}
