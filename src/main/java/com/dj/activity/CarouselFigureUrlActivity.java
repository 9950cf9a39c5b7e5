package com.dj.activity;

import com.dj.R;

import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.dj.x5webview.X5WebView;

/**
 * Shows the page named by the "url" extra in an X5WebView, with the "title" extra as the screen
 * title.
 */
public class CarouselFigureUrlActivity extends BaseActivity {

    private LinearLayout contentLayout;

    ProgressBar progressBar;
    private X5WebView webView;

    @Override
    protected String getTitleText() {
        return getIntent().getStringExtra("title");
    }

    @Override
    public boolean isBackEnabled() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_carousel_figure_url);

        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        contentLayout = (LinearLayout) findViewById(R.id.content_layout);

        webView = new X5WebView(this, null, false, progressBar);
        webView.loadPage(getIntent().getStringExtra("url"));
        // Clears the layout first so the web view ends up as its only child.
        contentLayout.removeAllViews();
        contentLayout.addView(webView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Drops the web view reference once destroyed; goBack checks for null before using it.
        webView = null;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is never passed to super here; it steps back in the page history, and
        // leaves the page when there is none.
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            goBack();
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    // Steps back in the web view's history when possible, else leaves
    private void goBack() {
        if (webView != null && webView.canNavigateBack()) {
            webView.navigateBack();
        } else {
            finish();
        }
    }
}
