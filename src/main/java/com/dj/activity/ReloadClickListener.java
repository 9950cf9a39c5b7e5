/*
 * Hides the loading view, turns off the reading-tips flag and reloads books by calling
 * loadBooks(true).
 */
package com.dj.activity;

import android.view.View;

import com.dj.prefs.AppSettings;

class ReloadClickListener implements View.OnClickListener {

	final MyReadActivity activity;

	ReloadClickListener(MyReadActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {

		activity.hideLoadingView();
		AppSettings.setShowMyReadTips(false);
		activity.loadBooks(true);
	}
}
