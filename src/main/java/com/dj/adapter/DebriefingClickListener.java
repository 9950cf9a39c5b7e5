/*
 * Opens DebriefingDetailActivity for the clicked row, passing that item's url and id as the "url"
 * and "id" extras; the position is fixed when DebriefingListAdapter binds the row.
 */
package com.dj.adapter;

import android.content.Intent;
import android.view.View;

import com.dj.activity.DebriefingDetailActivity;

class DebriefingClickListener implements android.view.View.OnClickListener {

	final DebriefingListAdapter adapter;
	final int position;

	DebriefingClickListener(DebriefingListAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(adapter.context, DebriefingDetailActivity.class);
		intent.putExtra("url", adapter.items.get(position).getUrl());
		intent.putExtra("id", adapter.items.get(position).getId());
		adapter.context.startActivity(intent);
	}

}
