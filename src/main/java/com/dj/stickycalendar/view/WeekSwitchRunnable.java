/*
 * Carries the end of a fold from the scroll thread to the UI thread, where run calls switchToWeek.
 */
package com.dj.stickycalendar.view;

/**
 * 收起结束后在界面线程中换成星期视图
 */
class WeekSwitchRunnable implements Runnable {

    final ContainerLayout layout;

    WeekSwitchRunnable(ContainerLayout layout) {
        this.layout = layout;
    }

    @Override
    public void run() {
        layout.switchToWeek();
    }
}
