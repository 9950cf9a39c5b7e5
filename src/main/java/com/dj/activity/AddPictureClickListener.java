/*
 * Handles taps on the add tile of the task picture grid. While there are at most five local
 * bitmaps and storage-write permission is granted, it saves the current bitmap count on the
 * activity and opens the album picker for a multiple-choice result. Otherwise it either asks for
 * the permission or shows a toast about the six-picture limit.
 */
package com.dj.activity;

import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.dj.views.pickphoto.activity.AlbumActivity;

class AddPictureClickListener implements View.OnClickListener{
    final TaskPictureAdapter adapter;
    AddPictureClickListener(TaskPictureAdapter adapter){
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        // Only local bitmaps are counted, not server pictures. With 5 bitmaps the picker still
        // opens, and with 6 the toast is shown.
        if (adapter.activity.bitmaps.size() <= 5) {
            int written = ContextCompat.checkSelfPermission(adapter.activity, WRITE_EXTERNAL_STORAGE);
            if (written != PackageManager.PERMISSION_GRANTED) {
                // This click only asks for permission with request code 1; the album is not opened
                // on this tap.
                ActivityCompat.requestPermissions(adapter.activity,new String[]{WRITE_EXTERNAL_STORAGE}, 1);
            } else {
                // lastPosition holds the bitmap count from before picking, and the same value is
                // sent as the PhoneSize extra.
                adapter.activity.lastPosition = adapter.activity.bitmaps.size();
                Intent intent = new Intent(adapter.activity, AlbumActivity.class);
                intent.putExtra("extra_choose_only_one", false);
                intent.putExtra("PhoneSize", adapter.activity.lastPosition);
                adapter.activity.startActivityForResult(intent, 1000);
            }
        } else {
            adapter.activity.showToast("最多可以上传6张图片");
        }
    }
}
