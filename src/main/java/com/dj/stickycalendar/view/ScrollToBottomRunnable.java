/*
 * Jumps a ContainerLayout straight to its far scroll end in one step and clears the scrolling
 * flag.
 */
package com.dj.stickycalendar.view;

import android.widget.LinearLayout;

/**
 * 下滑到底
 */
class ScrollToBottomRunnable implements Runnable {

    final ContainerLayout layout;

    ScrollToBottomRunnable(ContainerLayout layout) {
        this.layout = layout;
    }

    @Override
    public void run() {
        layout.scrollView.scrollTo(layout.scrollView.getScrollX(), layout.maxOffset);
        // The scroll view stops at maxOffset, but the content moves the whole distance: content
        // 800, visible 600 and maxOffset 300 give offset 500 and top margin -500.
        layout.currentOffset = layout.contentHeight - layout.visibleHeight + layout.maxOffset;
        // 改变margin top, 方便随时改变大小
        LinearLayout.LayoutParams contentViewParams = (LinearLayout.LayoutParams) layout.contentView.getLayoutParams();
        contentViewParams.setMargins(0, -(layout.contentHeight - layout.visibleHeight + layout.maxOffset), 0, 0);
        layout.contentView.setLayoutParams(contentViewParams);
        layout.scrolling = false;
    }
}
