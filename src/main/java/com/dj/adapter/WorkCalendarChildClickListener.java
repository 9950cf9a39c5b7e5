/*
 * Opens WorkCalendarDetailActivity for the task at the stored group and child positions, sending
 * its id as the "id" extra. The lookup runs against the adapter's groups at click time, so both
 * positions must still be valid then.
 */
package com.dj.adapter;

import android.content.Intent;
import android.view.View;

import com.dj.activity.WorkCalendarDetailActivity;

/**
 * 任务点击监听器
 * 
 */
class WorkCalendarChildClickListener implements View.OnClickListener {
	final WorkCalendarAdapter adapter;
	final int groupPosition;
	final int childPosition;

	WorkCalendarChildClickListener(WorkCalendarAdapter adapter,
			int groupPosition, int childPosition) {
		this.adapter = adapter;
		this.groupPosition = groupPosition;
		this.childPosition = childPosition;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(adapter.context,
				WorkCalendarDetailActivity.class);
		intent.putExtra("id",
				adapter.groups.get(groupPosition).getTaskList()
						.get(childPosition).getId());
		adapter.context.startActivity(intent);
	}

}
