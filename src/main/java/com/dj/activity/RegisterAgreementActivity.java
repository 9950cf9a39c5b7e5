/*
 * Shows the user registration agreement page in an X5WebView that is tied to the layout's progress
 * bar.
 */
package com.dj.activity;

import com.dj.R;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.dj.x5webview.X5WebView;

public class RegisterAgreementActivity extends BaseActivity {

	private ProgressBar progressBar;

	private X5WebView webView;
	private LinearLayout container;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The common PDF layout is used here for its progress bar and for the container the web
		// view is added to.
		setContentView(R.layout.fragment_common_pdfview);

		progressBar = (ProgressBar) findViewById(R.id.progressBar);
		container = (LinearLayout) findViewById(R.id.line1);

		// The web view is built in code, and it is added to the container after openUrl is called.
		webView = new X5WebView(this, null, false, progressBar);
		webView.openUrl("http://agreement.example/weixin/yhzcxy.html");
		container.addView(webView);
	}

	
	@Override
	public boolean isBackEnabled() {
		return true;
	}

	@Override
	protected String getTitleText() {
		return getResources().getString(R.string.register_decree);
	}
}
