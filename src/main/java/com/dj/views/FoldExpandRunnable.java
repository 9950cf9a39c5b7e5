/*
 * Grows the title one line per 20 ms by posting what=1 messages to foldHandler, counting from
 * collapsedLines up to lineCount; with 3 and 6 it posts 4, 5, 6.
 */
package com.dj.views;

import android.os.Message;

class FoldExpandRunnable implements Runnable {
    final FoldClickListener owner;

    FoldExpandRunnable(FoldClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        for (int i = owner.foldView.collapsedLines; i < owner.foldView.lineCount; i++) {
            Message msg = Message.obtain();
            msg.what = 1;
            msg.obj = i + 1;
            owner.foldView.foldHandler.sendMessage(msg);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }
}
