/*
 * Chrome client for an X5WebView: alerts show a native dialog, prompts with a recognized URL go to
 * the web view's handler, and progress drives its progress bar. Showing a custom view swaps the
 * web_content_frame layout for the video and keeps both views and the callback; hiding reverses
 * the swap. When popups are enabled, new-window requests get a centered child web view.
 */
package com.dj.x5webview;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.dj.R;

import com.tencent.smtt.export.external.interfaces.k;
import com.tencent.smtt.export.external.interfaces.l;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.s;
import com.tencent.smtt.sdk.y;

class X5WebChromeClient extends s {
    final X5WebView webView;
    com.tencent.smtt.export.external.interfaces.e customViewCallback;
    View contentLayout;
    View customView;

    X5WebChromeClient(X5WebView webView) {
        this.webView = webView;
    }

    /**
     * result.a is called right after the dialog is shown, not from the button handler, and every
     * alert returns true.
     */
    @Override
    public boolean a(WebView webView, String url, String message, l result) {
        AlertDialog.Builder b = new AlertDialog.Builder(this.webView.getContext());
        b.setTitle("X5内核");
        b.setMessage(message);
        b.setPositiveButton("确定", new X5DialogDismissListener(this));
        b.show();
        result.a();
        Log.i("X5WebView", "setX5webview = " + null);
        return true;
    }

    @Override
    public boolean a(WebView webView, String url, String message, String defaultValue, k jsPromptResult) {
        // Prompts whose URL passes isPromptUrl get their result from handlePrompt and never reach
        // jsPromptResult; other prompts use the default handling.
        return this.webView.isPromptUrl(url) ? this.webView.handlePrompt(message, defaultValue) : super.a(webView, url, message, defaultValue, jsPromptResult);
    }

    @Override
    public void a(WebView webView, int progress) {

        // With a progress bar the web view's setProgress takes the value; without one the default
        // handling runs.
        if (this.webView.progressBar != null) {
            this.webView.setProgress(progress);
        } else {
            super.a(webView, progress);
        }

    }

    @Override
    public void a(WebView webView, String title) {
        super.a(webView, title);
        Log.i("X5WebView", "webpage title is " + title);
    }

    /**
     * 隐藏自定义视图时恢复内容布局
     */
    @Override
    public void a() {
        // The callback is notified and cleared first, then the video is removed and the saved
        // content layout put back in the same parent; both fields end null, so a second call does
        // nothing.
        if (customViewCallback != null) {
            customViewCallback.a();
            customViewCallback = null;
        }

        if (customView != null) {
            ViewGroup parent = (ViewGroup) customView.getParent();
            parent.removeView(customView);
            parent.addView(contentLayout);
            customView = null;
        }
    }

    @Override
    public void a(View view, int arg1, com.tencent.smtt.export.external.interfaces.e callback) {
        new X5VideoViewCallback(this);
        super.a(view, arg1, callback);
    }

    /**
     * 显示自定义视图时替换内容布局
     */
    @Override
    public void a(View video, com.tencent.smtt.export.external.interfaces.e callback) {
        // Expects an Activity context holding a FrameLayout with id web_content_frame inside a
        // ViewGroup parent.
        Activity activity = (Activity) webView.getContext();
        FrameLayout content = (FrameLayout) activity.findViewById(R.id.web_content_frame);
        ViewGroup parent = (ViewGroup) content.getParent();
        parent.removeView(content);
        parent.addView(video);
        customView = video;
        contentLayout = content;
        customViewCallback = callback;
    }

    @Override
    public boolean a(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {

        // With popups disabled no view is created and the message is not sent, yet true is still
        // returned.
        if (X5WebView.popupWindowEnabled) {
            y transport = (y) resultMsg.obj;
            WebView newWebView = new X5PopupWebView(this, webView.getContext());
            newWebView.setWebViewClient(new X5PopupWebViewClient(this));
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(400, 600);
            params.gravity = Gravity.CENTER;
            webView.addView(newWebView, params);
            transport.a(newWebView);
            resultMsg.sendToTarget();
        }
        return true;
    }
}
