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
        if (scrollThread.layout.currentOffset >= 0
                && scrollThread.layout.currentOffset <= scrollThread.layout.maxOffset) {
            // An offset outside 0..maxOffset scrolls to maxOffset, yet the margin below still uses
            // the raw offset.
            scrollThread.layout.scrollView.scrollTo(scrollThread.layout.scrollView.getScrollX(), scrollThread.layout.currentOffset);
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
