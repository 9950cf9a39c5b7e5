/*
 * Stand-in for the Tencent X5 browser engine (TBS), not the engine itself: carries the view made for a
 * new window back to the one that asked for it (WebViewTransport); a() sets it.
 */
package com.tencent.smtt.sdk;

public class y {
    private WebView webView;

    public synchronized void a(WebView webView) {
        this.webView = webView;
    }
}
