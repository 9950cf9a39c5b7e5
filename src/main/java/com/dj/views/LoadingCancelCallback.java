/*
 * Called by LoadingCancelListener before LoadingDialog dismisses itself.
 */
package com.dj.views;

/**
 * 加载弹出框点击取消时的回调接口
 */
public interface LoadingCancelCallback {
    void onCancelled();
}
