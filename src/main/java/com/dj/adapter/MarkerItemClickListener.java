/*
 * Single-select tap handler for marker rows. Tapping an unchecked row checks it, unchecks every
 * other row and stores its index as text in TaskMarkerActivity.selectedLabel.
 */
package com.dj.adapter;

import android.view.View;

import com.dj.activity.TaskMarkerActivity;

class MarkerItemClickListener implements View.OnClickListener {
	final MarkerListAdapter adapter;
	final int position;

	MarkerItemClickListener(MarkerListAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		// Tapping a row that is already checked does nothing, so the selection can never be
		// cleared by tapping.
		if (!adapter.items.get(position).getFlag()) {
			// 单选
			TaskMarkerActivity.selectedLabel = position + "";
			adapter.items.get(position).setFlag(true);

			for (int i = 0; i < adapter.getCount(); i++) {
				if (i != position) {
					adapter.items.get(i).setFlag(false);
				}
			}

			adapter.notifyDataSetChanged();
		}
	}
}
