/*
 * Snaps a ContainerLayout back to its top: the scroll view goes to y 0 with x kept, currentOffset
 * and the content's top margin return to zero, and the scrolling flag is cleared.
 */
package com.dj.stickycalendar.view;

import android.widget.LinearLayout;

/**
 * 重置scroll
 */
class ResetScrollRunnable implements Runnable {

    final ContainerLayout layout;

    ResetScrollRunnable(ContainerLayout layout) {
        this.layout = layout;
    }

    @Override
    public void run() {
        layout.scrollView.scrollTo(layout.scrollView.getScrollX(), 0);
        layout.currentOffset = 0;
        // 改变margin top, 方便随时改变大小
        LinearLayout.LayoutParams contentViewParams = (LinearLayout.LayoutParams) layout.contentView.getLayoutParams();
        contentViewParams.setMargins(0, 0, 0, 0);
        layout.contentView.setLayoutParams(contentViewParams);
        layout.scrolling = false;
    }
}
