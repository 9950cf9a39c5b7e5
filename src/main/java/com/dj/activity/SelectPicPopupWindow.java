/*
 * Activity shown as a photo-source popup with take-photo, pick-photo and cancel buttons. In this
 * code each button click and any touch that reaches the activity finishes it with no result set.
 * popupLayout has its own SelectPicOutsideClickListener.
 */
package com.dj.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.dj.R;

public class SelectPicPopupWindow extends Activity implements View.OnClickListener {

	private Button takePhotoButton, pickPhotoButton, cancelButton;
	private LinearLayout popupLayout;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.activity_select_pic);
		takePhotoButton = (Button) findViewById(R.id.take_photo_button);
		pickPhotoButton = (Button) findViewById(R.id.pick_photo_button);
		cancelButton = (Button) findViewById(R.id.cancel_button);
		popupLayout = (LinearLayout) findViewById(R.id.popup_layout);
		popupLayout.setOnClickListener(new SelectPicOutsideClickListener(this));
		cancelButton.setOnClickListener(this);
		pickPhotoButton.setOnClickListener(this);
		takePhotoButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// The switch has only a default branch, so all three buttons simply finish.
		switch (v.getId()) {
		default:
			finish();
			break;
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// 以外区域，退出
		finish();
		return true;
	}
}
