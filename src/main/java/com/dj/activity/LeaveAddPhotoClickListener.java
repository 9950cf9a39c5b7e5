/*
 * Handles taps on the leave form's add-photo cell. With fewer than six photos it either asks for
 * storage write permission or opens the album picker. At six photos it shows a limit toast. The
 * picker is started for result, so chosen images come back through the leave screen's activity
 * result.
 */
package com.dj.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.dj.views.pickphoto.activity.AlbumActivity;

class LeaveAddPhotoClickListener implements View.OnClickListener {
    final LeavePhotoAdapter adapter;

    LeaveAddPhotoClickListener(LeavePhotoAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        // Counts 0 through 5 pass, so a sixth photo can still be added. At a count of 6 the toast
        // shows instead.
        if (adapter.activity.pictures.size() <= 5) {
            if (ContextCompat.checkSelfPermission(adapter.activity,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
                // When permission is missing, the picker is not opened on this tap. The answer
                // arrives in the activity's permission callback with request code 1.
                ActivityCompat.requestPermissions(adapter.activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
            } else {
                // The current count is stored on the activity and sent as "PhoneSize", with
                // multiple selection allowed. 1000 is the request code the activity result must
                // match.
                adapter.activity.photoCount = adapter.activity.pictures.size();
                Intent intent = new Intent(adapter.activity, AlbumActivity.class);
                intent.putExtra("extra_choose_only_one", false);
                intent.putExtra("PhoneSize", adapter.activity.photoCount);
                adapter.activity.startActivityForResult(intent, 1000);
            }
        } else {
            adapter.activity. showToast("最多可以上传6张图片");
        }
    }
}
