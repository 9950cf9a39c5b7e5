/*
 * Routes messages with what == 1 to BaseActivity error callbacks, using arg1 as a code and obj as
 * a File.
 */
package com.dj.activity;

import android.os.Handler;
import android.os.Message;

import java.io.File;

/**
 * Handler to observe activity event.
 */
class ActivityMessageHandler extends Handler {

    final BaseActivity activity;

    ActivityMessageHandler(final BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        if (msg.what == 1) {
            int code = msg.arg1;
            // The path is read before the code is checked, so every what == 1 message must carry a
            // File in obj or the cast throws.
            String path = ((File) (msg.obj)).getAbsolutePath();

            if (code == 100) {
                activity.onErrorMessage(path);
            } else {
                activity.onErrorCode(code);
            }
        }
    }
}
