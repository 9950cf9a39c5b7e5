/*
 * Callback for the X5 interface e whose a method only logs that the video view was hidden.
 */
package com.dj.x5webview;

import android.util.Log;

class X5VideoViewCallback implements com.tencent.smtt.export.external.interfaces.e {
    final X5WebChromeClient webChromeClient;

    X5VideoViewCallback(X5WebChromeClient webChromeClient) {
        this.webChromeClient = webChromeClient;
    }


    @Override
    public void a() {
        Log.i("X5WebView", "video view hidden");
    }
}
