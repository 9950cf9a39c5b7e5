/*
 * Shows a full-screen zoomable view of the bitmap held in BaseActivity.cachedBitmap, with a
 * PhotoViewFinishListener handling taps.
 */
package com.dj.activity;

import com.dj.R;

import android.app.Activity;
import android.os.Bundle;

import com.dj.views.pickphoto.zoom.PhotoView;

public class PhotoViewActivity extends Activity {

	private PhotoView photoView;
	 
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_photo_view);
		photoView = (PhotoView) findViewById(R.id.photoView);
		photoView.setOnPhotoTapListener(new PhotoViewFinishListener(this));
		photoView.setImageBitmap(BaseActivity.cachedBitmap);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Clears the shared static bitmap so it is not held after this screen closes.
		BaseActivity.cachedBitmap = null;
	}
}
