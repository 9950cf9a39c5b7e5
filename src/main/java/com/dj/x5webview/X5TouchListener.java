/*
 * Touch listener that does nothing and returns false, so touch events are not consumed here.
 */
package com.dj.x5webview;

import android.view.MotionEvent;
import android.view.View;

class X5TouchListener implements View.OnTouchListener {
	final X5WebView webView;

	X5TouchListener(X5WebView webView) {
		this.webView = webView;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		return false;
	}
}
