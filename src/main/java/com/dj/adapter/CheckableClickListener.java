/*
 * Flips the enabled flag of the clicked item in the adapter's list, then calls
 * notifyDataSetChanged so the row redraws with the matching check icon.
 */
package com.dj.adapter;

import android.view.View;

class CheckableClickListener implements View.OnClickListener {

	final CheckableListAdapter adapter;
	final int position;
	
	CheckableClickListener(CheckableListAdapter adapter, int position) {
		this.adapter=adapter;
		this.position=position;
	}

	@Override
	public void onClick(View v) {
		if (adapter.items.get(position).getEnabled()) {
			adapter.items.get(position).setEnabled(false);
		} else {
			adapter.items.get(position).setEnabled(true);
		}
		adapter.notifyDataSetChanged();
	}
}
