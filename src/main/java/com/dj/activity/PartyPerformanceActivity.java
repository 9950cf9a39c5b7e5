/*
 * Menu screen for party performance: a click on one of two entries opens DebriefingActivity or
 * MyReportCardActivity through an explicit intent, while the base activity supplies the back
 * button and the title from resources.
 */
package com.dj.activity;

import com.dj.R;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

public class PartyPerformanceActivity extends BaseActivity  implements View.OnClickListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_party_performance);
	}

	@Override
	public boolean isBackEnabled() {
		return true;
	}

	@Override
	protected String getTitleText() {
		return getString(R.string.title_party_performance);
	}

	@Override
	public void onClick(View v) {
		// One empty intent is created per click, but its target is set only for the two known ids,
		// so clicks on any other view start nothing.
		Intent intent = new Intent();
		 if (v.getId() == R.id.performance_instation_person) {
			 intent.setClass(this,DebriefingActivity.class);
			 startActivity(intent);
		} 
		 else if (v.getId() == R.id.performance_instation_mine) {
			 intent.setClass(this,MyReportCardActivity.class);
			 startActivity(intent);
		}
	}


}
