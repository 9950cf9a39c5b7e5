/*
 * Carries the update flag and release note from ApiRequest onto the UI thread, where run passes
 * them to the current activity's showUpdateDialog.
 */
package com.dj.net;

import com.dj.activity.BaseActivity;

class ShowUpdateRunnable implements Runnable{
    final ApiRequest request;
    final String updateApp;
    final String updateNote;

    ShowUpdateRunnable(ApiRequest request,String updateApp,String updateNote) {
        this.request = request;
        this.updateApp = updateApp;
        this.updateNote = updateNote;
    }

    @Override
    public void run() {
        BaseActivity.instance.showUpdateDialog(updateApp, updateNote);
    }
}
