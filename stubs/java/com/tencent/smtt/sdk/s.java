/*
 * Stand-in for the Tencent X5 browser engine (TBS), not the engine itself: the browser-chrome client
 * (WebChromeClient), under the short method names the app overrides: a(WebView, String, String, l)
 * = onJsAlert, a(WebView, String, String, String, k) = onJsPrompt, a(WebView, int) =
 * onProgressChanged, a(WebView, String) = onReceivedTitle, a() = onHideCustomView,
 * a(View, [int,] e) = onShowCustomView, a(WebView, boolean, boolean, Message) = onCreateWindow.
 */
package com.tencent.smtt.sdk;

import android.os.Message;
import android.view.View;

import com.tencent.smtt.export.external.interfaces.e;
import com.tencent.smtt.export.external.interfaces.k;
import com.tencent.smtt.export.external.interfaces.l;

public class s {

    public boolean a(WebView view, String url, String message, l result) {
        return false;
    }

    public boolean a(WebView view, String url, String message, String defaultValue, k result) {
        return false;
    }

    public void a(WebView view, int newProgress) {
    }

    public void a(WebView view, String title) {
    }

    public void a() {
    }

    public void a(View view, int requestedOrientation, e callback) {
    }

    public void a(View view, e callback) {
    }

    public boolean a(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
        return false;
    }
}
