/*
 * Share-result callback that only writes logs: the platform on a result, the throwable's message
 * on an error, and nothing on a cancel. It leaves the activity untouched.
 */
package com.dj.activity;

import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.utils.Log;

class ShareResultListener implements UMShareListener {
    final TaskDetailActivity activity;

    ShareResultListener(TaskDetailActivity activity){
        this.activity=activity;
    }
    @Override
    public void onResult(SHARE_MEDIA platform) {
        Log.d("plat", "platform" + platform);

    }

    @Override
    public void onError(SHARE_MEDIA platform, Throwable t) {
        // Skips logging when no throwable is given.
        if (t != null) {
            Log.d("throw", "throw:" + t.getMessage());
        }
    }

    @Override
    public void onCancel(SHARE_MEDIA platform) {

    }
}
