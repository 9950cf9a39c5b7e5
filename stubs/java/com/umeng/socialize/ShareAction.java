/*
 * Stand-in for the Umeng share SDK (a share service), not the SDK itself. SMS opens the system's
 * message composer with the text; WeChat and its moments need the WeChat client, which the
 * stand-in has not, so they end in onError. The listener hears the outcome.
 */
package com.umeng.socialize;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class ShareAction {
    private final Activity activity;
    private SHARE_MEDIA platform;
    private String text;
    private UMShareListener callback;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction withText(String text) {
        this.text = text;
        return this;
    }

    public ShareAction setCallback(UMShareListener callback) {
        this.callback = callback;
        return this;
    }

    public void share() {
        Throwable error;
        if (platform == SHARE_MEDIA.SMS) {
            Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:"));
            intent.putExtra("sms_body", text);
            try {
                activity.startActivity(intent);
                if (callback != null) {
                    callback.onResult(platform);
                }
                return;
            } catch (ActivityNotFoundException e) {
                error = e;
            }
        } else {
            error = new IllegalStateException("no WeChat client to share to " + platform);
        }
        if (callback != null) {
            callback.onError(platform, error);
        }
    }
}
