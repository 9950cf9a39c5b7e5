/*
 * Opens WorkCalendarListActivity when a group's "more" area is tapped. It passes that group's
 * cycle code, such as "W" or "M", as the "cycleType" extra.
 */
package com.dj.adapter;

import android.content.Intent;
import android.view.View;

import com.dj.activity.WorkCalendarListActivity;

/**
 * 分组任务点击监听器
 * 
 */
class WorkCalendarGroupClickListener implements View.OnClickListener {
	final WorkCalendarAdapter adapter;
	final int position;

	WorkCalendarGroupClickListener(WorkCalendarAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(adapter.context,
				WorkCalendarListActivity.class);
		intent.putExtra("cycleType", adapter.groups.get(position).getCycleType());
		adapter.context.startActivity(intent);
	}
}
