/*
 * Shows a recommended article in an X5WebView built in code. The view gets the layout's progress
 * bar, loads the "url" extra and becomes the only child of the container. The title bar shows a
 * shortened form of the "title" extra.
 */
package com.dj.activity;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.dj.R;
import com.dj.x5webview.X5WebView;

public class ArticleRecommendationDetailActivity extends BaseActivity {
    @Override
    protected String getTitleText() {
        // Requires the "title" extra. Titles longer than four characters are cut to four plus
        // "...": a 6-character title shows its first 4 and then "...", while 4 or fewer show
        // whole.
        return getIntent().getStringExtra("title").length() > 4?
                getIntent().getStringExtra("title").substring(0, 4) + "..." : getIntent().getStringExtra("title");
    }

    @Override
    public boolean isBackEnabled() {
        return true;
    }

    ProgressBar progressBar;
    private LinearLayout webContainer;
    private X5WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_article_recommendation_detail);
        progressBar = (ProgressBar)findViewById(R.id.web_progressbar);
        webContainer = (LinearLayout)findViewById(R.id.ll_web_container);
        webView = new X5WebView(this, null, false, progressBar);
        webView.loadPage(getIntent().getStringExtra("url"));
        // Clears the container first, so the web view is its only child.
        webContainer.removeAllViews();
        webContainer.addView(webView);

    }
    @Override
    public void onDestroy() {
        // The view is detached from its container before being destroyed, and the field is cleared
        // after super.onDestroy so the destroyed view isn't reused.
        if (webView != null) {
            webContainer.removeView(webView);
            webView.destroy();
        }
        super.onDestroy();
        webView = null;

    }
}
