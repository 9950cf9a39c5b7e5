/*
 * Popup web view client that passes each URL given to a on to the popup view's a method and
 * returns true.
 */
package com.dj.x5webview;

import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.ab;

class X5PopupWebViewClient extends ab {
    final X5WebChromeClient chromeClient;

    X5PopupWebViewClient(X5WebChromeClient chromeClient) {
        this.chromeClient = chromeClient;
    }

    @Override
    public boolean a(WebView view, String url) {
        view.a(url);
        return true;
    }
}
