/*
 * Menu screen whose four entries open ThemePartyDayActivity for the "threeLessons" task type, each
 * with its own subType.
 */
package com.dj.activity;

import com.dj.R;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

public class ThreeLessonsActivity extends BaseActivity implements
		View.OnClickListener {

	@Override
	protected String getTitleText() {
		return getResources().getString(R.string.three_lesson);
	}

	@Override
	public boolean isBackEnabled() {
		return true;
	}

	/**
	 * The four handled entries send the same taskType and differ only in subType, "1" through "4";
	 * the chosen intent is started after the switch.
	 */
	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		switch (v.getId()) {
		case R.id.tv_themes_day:
			intent.setClass(ThreeLessonsActivity.this,
					ThemePartyDayActivity.class);
			intent.putExtra("taskType", "threeLessons");
			intent.putExtra("subType", "1");
			break;
		case R.id.tv_spoken_communication:
			intent.setClass(ThreeLessonsActivity.this,
					ThemePartyDayActivity.class);
			intent.putExtra("taskType", "threeLessons");
			intent.putExtra("subType", "2");
			break;
		case R.id.tv_volunteer_service:
			intent.setClass(ThreeLessonsActivity.this,
					ThemePartyDayActivity.class);
			intent.putExtra("taskType", "threeLessons");
			intent.putExtra("subType", "3");
			break;
		case R.id.tv_consult_counterpart:
			intent.setClass(ThreeLessonsActivity.this,
					ThemePartyDayActivity.class);
			intent.putExtra("taskType", "threeLessons");
			intent.putExtra("subType", "4");
			break;
		}
		startActivity(intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Only the layout is set here; no views are looked up and no listeners are registered.
		setContentView(R.layout.activity_three_lessons);
		
	}
	

}
