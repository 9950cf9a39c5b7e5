/*
 * Web view client for X5WebView: every URL given to a is passed to the view's a method and true
 * returned, while b, HTTP auth and the error callback defer to the default handling.
 */
package com.dj.x5webview;

import android.util.Log;

import com.tencent.smtt.export.external.interfaces.c;
import com.tencent.smtt.export.external.interfaces.m;
import com.tencent.smtt.export.external.interfaces.n;
import com.tencent.smtt.export.external.interfaces.p;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.ab;

class X5WebViewClient extends ab {
    final X5WebView webView;

    X5WebViewClient(X5WebView webView) {
        this.webView = webView;
    }

    @Override
    public boolean a(WebView webView, String url) {
        // The parameter shadows the field, so the view that raised the call receives the URL, not
        // the stored X5WebView.
        webView.a(url);
        return true;
    }

    /**
     * Overridden only to call the default, so its result is unchanged.
     */
    @Override
    public p b(WebView webView, String url) {
        return super.b(webView, url);
    }


    /**
     * This logs the handler's b value, host and realm, then passes the request to the default handling.
     */
    @Override
    public void a(WebView webView, c handler, String host, String realm) {
        Log.i("X5WebView", "useHttpAuthUsernamePassword is" + handler.b());
        Log.i("X5WebView", "HttpAuth host is" + host);
        Log.i("X5WebView", "HttpAuth realm is" + realm);
        super.a(webView, handler, host, realm);
    }

    @Override
    public void a(WebView webView, n handler, m error) {
        super.a(webView, handler, error);
    }
}
