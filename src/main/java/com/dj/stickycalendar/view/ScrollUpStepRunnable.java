package com.dj.stickycalendar.view;

import android.widget.LinearLayout;

/**
 * 上滑一步
 */
class ScrollUpStepRunnable implements Runnable {

    final ScrollUpThread scrollThread;

    ScrollUpStepRunnable(ScrollUpThread scrollThread) {
        this.scrollThread = scrollThread;
    }

    @Override
    public void run() {
        // Runs on the view's thread through post; each step adds the thread's offset.
        scrollThread.layout.currentOffset += scrollThread.offset;
        // 边界情况判断
        // An offset above maxOffset scrolls to maxOffset, while the margin below uses the raw
        // offset; one below 0, from a step that ran late, is clamped to 0.
        if (scrollThread.layout.currentOffset >= 0
                && scrollThread.layout.currentOffset <= scrollThread.layout.maxOffset) {
            scrollThread.layout.scrollView.scrollTo(scrollThread.layout.scrollView.getScrollX(), scrollThread.layout.currentOffset);
        } else if (scrollThread.layout.currentOffset < 0) {
            scrollThread.layout.currentOffset = 0;
            scrollThread.layout.scrollView.scrollTo(scrollThread.layout.scrollView.getScrollX(), 0);
        } else {
            scrollThread.layout.scrollView.scrollTo(scrollThread.layout.scrollView.getScrollX(), scrollThread.layout.maxOffset);
        }
        // 改变margin top, 方便随时改变大小
        LinearLayout.LayoutParams contentViewParams = (LinearLayout.LayoutParams) scrollThread.layout.contentView.getLayoutParams();
        // A negative top margin pulls the content up, e.g. offset 120 gives margin -120.
        contentViewParams.setMargins(0, -scrollThread.layout.currentOffset, 0, 0);
        scrollThread.layout.contentView.setLayoutParams(contentViewParams);
    }
}
