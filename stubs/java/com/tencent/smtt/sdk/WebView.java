/*
 * Stand-in for the Tencent X5 browser engine (TBS), not the engine itself: a plain view that loads
 * nothing over the network and draws no page. It records the URL it is asked to load and its back
 * history, and calls its clients as a page load would (on the main thread: the client's
 * shouldInterceptRequest, then the chrome client's progress 100 and title, the URL standing for
 * the title). a(String) is loadUrl.
 */
package com.tencent.smtt.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class WebView extends FrameLayout {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<String> history = new ArrayList<>();
    private ab webViewClient = new ab();
    private s webChromeClient = new s();

    public WebView(Context context) {
        super(context);
    }

    /** privateBrowsing changes nothing: the stand-in keeps no cookies, cache or history on disk. */
    public WebView(Context context, AttributeSet attrs, int defStyleAttr, boolean privateBrowsing) {
        super(context, attrs, defStyleAttr);
    }

    public void setWebViewClient(ab client) {
        webViewClient = client != null ? client : new ab();
    }

    public void setWebChromeClient(s client) {
        webChromeClient = client != null ? client : new s();
    }

    public void loadUrl(String url) {
        history.add(url);
        load(url);
    }

    /** loadUrl */
    public void a(String url) {
        loadUrl(url);
    }

    public String getUrl() {
        return history.isEmpty() ? null : history.get(history.size() - 1);
    }

    public boolean canGoBack() {
        return history.size() > 1;
    }

    public void goBack() {
        if (canGoBack()) {
            history.remove(history.size() - 1);
            load(getUrl());
        }
    }

    /** onPause: the stand-in runs no scripts or timers, so nothing is paused. */
    public void onPause() {
    }

    /** onResume: nothing was paused. */
    public void onResume() {
    }

    /** destroy: drops the history and any load not yet reported. */
    public void destroy() {
        handler.removeCallbacksAndMessages(null);
        history.clear();
    }

    private void load(final String url) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                webViewClient.b(WebView.this, url);
                webChromeClient.a(WebView.this, 100);
                webChromeClient.a(WebView.this, url);
            }
        });
    }
}
