/*
 * Wraps the X5 WebView so that the page runs with its own view client, chrome client and touch
 * listener, each built around this view. The constructor installs all three, and the ProgressBar
 * passed in is what setProgress drives. The public load and back methods only delegate: openUrl
 * goes through loadPage, and the back pair maps onto canGoBack and goBack. The package-private
 * isPromptUrl and handlePrompt tell prompt calls apart by their prefix and answer them.
 */
package com.dj.x5webview;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;

import com.tencent.smtt.sdk.WebView;

/**
 * X5 内核的网页视图：链接都在本视图中打开，加载进度显示在传入的进度条上。
 */
public class X5WebView extends WebView {

    /** 为 true 时页面可以打开弹出窗口 */
    public static boolean popupWindowEnabled = false;

    /** 页面通过 prompt 调用本地功能时使用的地址前缀 */
    private static final String PROMPT_URL_PREFIX = "x5prompt://";

    final ProgressBar progressBar;

    public X5WebView(Context context, AttributeSet attrs, boolean privateBrowsing, ProgressBar progressBar) {
        super(context, attrs, 0, privateBrowsing);
        this.progressBar = progressBar;
        setWebViewClient(new X5WebViewClient(this));
        setWebChromeClient(new X5WebChromeClient(this));
        setOnTouchListener(new X5TouchListener(this));
    }

    /**
     * 加载网页
     */
    public void loadPage(String url) {
        a(url);
    }

    public void openUrl(String url) {
        loadPage(url);
    }

    public boolean canNavigateBack() {
        return canGoBack();
    }

    public void navigateBack() {
        goBack();
    }

    /**
     * 显示加载进度，加载完成后隐藏进度条
     */
    void setProgress(int progress) {
        progressBar.setProgress(progress);
        // Any value below 100 shows the bar and 100 or more hides it: 40 shows it at 40, and 100
        // hides it.
        progressBar.setVisibility(progress < 100 ? View.VISIBLE : View.GONE);
    }

    boolean isPromptUrl(String url) {
        return url != null && url.startsWith(PROMPT_URL_PREFIX);
    }

    /**
     * 处理页面的本地调用：message 为方法名，defaultValue 为参数。
     * 应用没有提供本地方法，返回 false 交给内核按普通 prompt 处理。
     */
    boolean handlePrompt(String message, String defaultValue) {
        Log.i("X5WebView", "prompt method " + message + ", args " + defaultValue);
        return false;
    }
}
