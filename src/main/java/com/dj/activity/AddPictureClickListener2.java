/*
 * Handles a tap on the grid's add tile. It refuses once the local picture limit is reached,
 * requests storage write permission if it is missing, and otherwise opens AlbumActivity for a
 * multi-select result.
 */
package com.dj.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.dj.views.pickphoto.activity.AlbumActivity;

class AddPictureClickListener2 implements View.OnClickListener {

    final PictureGridAdapter2 adapter;

    AddPictureClickListener2(final PictureGridAdapter2 adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        // No more pictures can be added once more than five local pictures are selected.
        if (adapter.activity.bitmaps.size() > 5) {
            adapter.activity.showToast("最多可以上传6张图片");
        } else {
            // Pick photo from album.
            if (ContextCompat.checkSelfPermission(adapter.activity, "android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
                // Without permission only the request is made, under request code 1; the album is
                // not opened, so the user has to tap again after granting.
                ActivityCompat.requestPermissions(adapter.activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
            } else {
                // mCounter records how many local bitmaps are already chosen and is sent as
                // "PhoneSize", so with 4 chosen the album is told 4. The pick comes back under
                // request code 1000.
                adapter.activity.mCounter = adapter.activity.bitmaps.size();
                final Intent i = new Intent(adapter.activity, AlbumActivity.class);
                i.putExtra("extra_choose_only_one", false);
                i.putExtra("PhoneSize", adapter.activity.mCounter);
                adapter.activity.startActivityForResult(i, 1000);
            }
        }
    }

}
