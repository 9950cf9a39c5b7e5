package com.dj.adapter;

import android.view.View;

class ScheduleLongClickListener implements View.OnLongClickListener {

	final int position;
	final ScheduleAdapter adapter;
	
	ScheduleLongClickListener(ScheduleAdapter adapter,int position) {
		this.adapter=adapter;
		this.position=position;
	}

	@Override
	public boolean onLongClick(View v) {
		adapter.dispatchLongClick(position,adapter.schedules.get(position).getTitle());
		// Consumes the long click, so releasing it does not also open the row.
		return true;
	}
}
