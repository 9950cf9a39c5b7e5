/*
 * Row click handler that starts PartyEducationActivity from the adapter's context with no extras;
 * it ignores which row or view was clicked.
 */
package com.dj.adapter;

import android.content.Intent;
import android.view.View;

import com.dj.activity.PartyEducationActivity;

class PartyEducationClickListener implements android.view.View.OnClickListener {
	final PartyMenuAdapter adapter;

	PartyEducationClickListener(PartyMenuAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View view) {
		Intent intent = new Intent(adapter.context, PartyEducationActivity.class);
		adapter.context.startActivity(intent);
	}

}
