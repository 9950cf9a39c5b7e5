/*
 * A plain X5 WebView that only keeps, in a package-visible final field, the X5WebChromeClient it
 * was built with.
 */
package com.dj.x5webview;

import android.content.Context;

import com.tencent.smtt.sdk.WebView;

/**
 * 页面打开的弹出窗口，显示在 X5WebView 中间。
 */
class X5PopupWebView extends WebView {
    final X5WebChromeClient chromeClient;

    X5PopupWebView(X5WebChromeClient chromeClient, Context context) {
        super(context);
        this.chromeClient = chromeClient;
    }
}
