/*
 * Worker thread that posts a ScrollUpStepRunnable every 20 ms while adding offset once more keeps
 * currentOffset at or above zero, then calls onScrollUpEnd from this worker thread.
 */
package com.dj.stickycalendar.view;

/**
 * 上滑线程
 */
 class ScrollUpThread extends Thread {

    final ContainerLayout layout;
    final int offset;

    ScrollUpThread(ContainerLayout layout, String name, int offset) {
        super(name);
        this.layout = layout;
        this.offset = offset;
    }

    @Override
    public void run() {
        while (layout.currentOffset + offset >= 0) {
            layout.scrolling = true;
            layout.post(new ScrollUpStepRunnable(this));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        layout.onScrollUpEnd();
    }
}
