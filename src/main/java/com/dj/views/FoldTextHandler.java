/*
 * Applies each step posted by the fold runnables on the handler's own thread, setting the title's
 * max lines to the Integer in msg.obj. Codes 1 and 2 do the same, and obj is cast before the
 * switch.
 */
package com.dj.views;

import android.os.Handler;
import android.os.Message;

class FoldTextHandler extends Handler {
    final FoldTextView foldView;

    FoldTextHandler(FoldTextView foldView) {
        this.foldView = foldView;
    }

    @Override
    public void handleMessage(Message msg) {
        int nowMaxLines = (Integer) (msg.obj);
        switch (msg.what) {
            case 1: // 展开
                foldView.holder.titleView.setMaxLines(nowMaxLines);
                break;
            case 2: // 收缩
                foldView.holder.titleView.setMaxLines(nowMaxLines);
                break;
        }
    }
}
