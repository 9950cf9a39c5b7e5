/*
 * Menu screen whose click handler opens either the performance manual or the work calendar,
 * depending on which row id was clicked.
 */
package com.dj.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.dj.R;

public class ResponsibilityListActivity extends BaseActivity implements
		View.OnClickListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_responsibility);

	}

	@Override
	public void onClick(View v) {
		// One intent is created per click; the switch chooses its target class and startActivity
		// runs after the switch.
		Intent intent = new Intent();
		switch (v.getId()) {
		case R.id.personal_performance_manual_ll:
			intent.setClass(this, PerformanceManualActivity.class);
			break;
		case R.id.personal_work_calendar_ll:
			intent.setClass(this, WorkCalendarActivity.class);
			break;

		default:
			break;
		}
		startActivity(intent);

	}

	@Override
	public boolean isBackEnabled() {
		return true;
	}

	@Override
	protected String getTitleText() {
		return getString(R.string.activity_my_responsibility_list);
	}

}
