/*
 * Shrinks the title one line per 20 ms by posting what=2 messages to foldHandler, counting from
 * lineCount down to collapsedLines; with 6 and 3 it posts 5, 4, 3.
 */
package com.dj.views;

import android.os.Message;

class FoldCollapseRunnable implements Runnable {
    final FoldClickListener owner;

    FoldCollapseRunnable(FoldClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        for (int i = owner.foldView.lineCount; i > owner.foldView.collapsedLines; i--) {
            Message msg = Message.obtain();
            msg.what = 2;
            msg.obj = i - 1;
            owner.foldView.foldHandler.sendMessage(msg);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }
}
