/*
 * Receives share outcomes from the social share SDK for ThemeTwoTaskDetailActivity and only logs
 * them: the platform on success and the error message on failure. Cancellation is ignored.
 */
package com.dj.activity;

import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.utils.Log;

class ShareResultListener2 implements UMShareListener {

    final ThemeTwoTaskDetailActivity activity;

    ShareResultListener2(final ThemeTwoTaskDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(SHARE_MEDIA platform) {
        Log.d("plat", "platform" + platform);
    }

    @Override
    public void onError(SHARE_MEDIA platform, Throwable t) {
        // The null check stops a missing throwable from being dereferenced.
        if (t != null) {
            Log.d("throw", "throw:" + t.getMessage());
        }
    }

    @Override
    public void onCancel(SHARE_MEDIA platform) {
    }

}
