/*
 * Runs ContainerLayout resets on the looper of the thread that created this Handler, for messages
 * sent from scroll worker threads: what 1 resets to the top, 2 to the bottom, and other codes are
 * ignored.
 */
package com.dj.stickycalendar.view;

import android.os.Handler;
import android.os.Message;

 /**
     * 处理滚动线程发来的复位消息
     */
    class LayoutHandler extends Handler {

        final ContainerLayout containerLayout;

        LayoutHandler(ContainerLayout containerLayout) {
            this.containerLayout = containerLayout;
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                containerLayout.resetToTop();
            } else if (msg.what == 2) {
                containerLayout.resetToBottom();
            }
        }
    }
