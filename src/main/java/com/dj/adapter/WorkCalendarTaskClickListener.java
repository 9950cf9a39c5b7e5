/*
 * Opens WorkCalendarDetailActivity for the task at the stored position, passing its id as the "id"
 * extra. The lookup uses the adapter's current list at click time.
 */
package com.dj.adapter;

import android.content.Intent;
import android.view.View;

import com.dj.activity.WorkCalendarDetailActivity;

/**
 * 任务点击监听器
 * 
 */
class WorkCalendarTaskClickListener implements View.OnClickListener {
	final WorkCalendarTaskAdapter adapter;
	final int position;

	WorkCalendarTaskClickListener(WorkCalendarTaskAdapter adapter,
			int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(adapter.context,
				WorkCalendarDetailActivity.class);
		intent.putExtra("id", adapter.tasks.get(position).getId());
		adapter.context.startActivity(intent);
	}

}
