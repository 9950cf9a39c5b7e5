/*
 * Gatekeeper for opening SharedLocationActivity. Without fine-location permission it only requests
 * it. With permission it records the grant, then either shows a notice or starts the activity
 * directly, depending on the stored show-tips flag.
 */
package com.dj.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import com.dj.prefs.AppSettings;

class SharedLocationPermission implements TenthActionCallback
{
    final MainActivity activity;

    SharedLocationPermission(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAction() {
        if (ContextCompat.checkSelfPermission(this.activity, "android.permission.ACCESS_FINE_LOCATION") != PackageManager.PERMISSION_GRANTED) {
            // The request uses code 200, which Android returns to the activity's
            // onRequestPermissionsResult; nothing opens from this call.
            ActivityCompat.requestPermissions(this.activity, new String[]{"android.permission.ACCESS_FINE_LOCATION"}, 200);
            return;
        }

        AppSettings.setGpsPermission(Boolean.valueOf(true));
        if (AppSettings.getShowShareLocationTips())
        {
            // The notice says 系统不会以任何形式泄漏您的个人信息 (the system will not leak your personal
            // information in any form). The cancel button has no listener, and 继续共享 goes to
            // ContinueShareClickListener.
            this.activity.loadingView.showTwoButtons("系统提示", "系统不会以任何形式泄漏您的个人信息", "取消", "继续共享", null, new ContinueShareClickListener(this));
            return;
        }

        Intent intent = new Intent();
        intent.setClass(this.activity, SharedLocationActivity.class);
        this.activity.startActivity(intent);
    }
}
