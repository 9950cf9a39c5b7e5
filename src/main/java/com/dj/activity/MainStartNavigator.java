/*
 * Chooses where the main screen's action leads. It goes to the login screen when no user ID is
 * stored or the app is offline, and to the notice screen otherwise.
 */
package com.dj.activity;

import android.content.Intent;

import com.dj.prefs.AppSettings;

class MainStartNavigator implements SeventhActionCallback{
    final MainActivity activity;
    MainStartNavigator(MainActivity activity){
        this.activity = activity;
    }
    @Override
    public void onAction() {
        Intent intent = new Intent();
        // getUserId() must not return null, since isEmpty() is called on it directly.
        if(AppSettings.getUserId().isEmpty() || AppSettings.getOffline()){
            intent.setClass(activity, LoginActivity.class);
        }else{
            intent.setClass(activity, NoticeActivity.class);
        }
        activity.startActivity(intent);
    }
}
