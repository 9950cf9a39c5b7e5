/*
 * Worker thread that animates a ContainerLayout toward its far edge, posting a
 * ScrollToEdgeStepRunnable every 20 ms until one more step would pass the full distance
 * contentHeight - visibleHeight + maxOffset. It then sends a top reset to the handler if a snap
 * was requested and calls onScrollToEdgeEnd on this worker thread.
 */
package com.dj.stickycalendar.view;

import android.os.Message;

/**
 * 滑到边缘的线程
 */
class ScrollToEdgeThread extends Thread {

    final ContainerLayout layout;
    final int offset;

    ScrollToEdgeThread(ContainerLayout layout, String name, int offset) {
        super(name);
        this.layout = layout;
        this.offset = offset;
    }

    @Override
    public void run() {
        while (Math.abs(layout.currentOffset + offset) <=
                Math.abs(layout.contentHeight - layout.visibleHeight + layout.maxOffset)) {
            layout.scrolling = true;
            layout.post(new ScrollToEdgeStepRunnable(this));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        // 需要复位
        if (layout.snapRequested) {
            layout.snapping = true;
            Message msg = new Message();
            msg.what = 1;
            layout.handler.sendMessage(msg);
            layout.snapRequested = false;
        }
        layout.onScrollToEdgeEnd();
    }
}
