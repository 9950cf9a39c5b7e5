/*
 * Stand-in for the Tencent X5 browser engine (TBS), not the engine itself: the page-loading client
 * (WebViewClient), under the short method names the app overrides: a(WebView, String) =
 * shouldOverrideUrlLoading, b(WebView, String) = shouldInterceptRequest, a(WebView, c, String,
 * String) = onReceivedHttpAuthRequest, a(WebView, n, m) = onReceivedSslError.
 */
package com.tencent.smtt.sdk;

import com.tencent.smtt.export.external.interfaces.c;
import com.tencent.smtt.export.external.interfaces.m;
import com.tencent.smtt.export.external.interfaces.n;
import com.tencent.smtt.export.external.interfaces.p;

public class ab {

    public boolean a(WebView view, String url) {
        return false;
    }

    public p b(WebView view, String url) {
        return null;
    }

    public void a(WebView view, c handler, String host, String realm) {
    }

    public void a(WebView view, n handler, m error) {
    }
}
