/*
 * Click handler for an appeal row's button: opens AppealActivity with the task id, title, state
 * and requirement of the task at the stored position as intent extras.
 */
package com.dj.adapter;

import android.content.Intent;
import android.view.View;

import com.dj.activity.AppealActivity;

class AppealClickListener implements android.view.View.OnClickListener {
	final AppealTaskAdapter adapter;
	/**
	 * Index into adapter.tasks taken when the row was bound; it is read at click time, so it must
	 * still be valid then.
	 */
	final int position;

	AppealClickListener(AppealTaskAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View view) {
		Intent intent = new Intent(adapter.context, AppealActivity.class);
		intent.putExtra("extra_task_id", adapter.tasks.get(position).getTaskId());
		intent.putExtra("extra_task_name", adapter.tasks.get(position).getTitle());
		intent.putExtra("extra_task_state", adapter.tasks.get(position).getTaskState());
		intent.putExtra("extra_task_request", adapter.tasks.get(position).getTaskRequire());
		adapter.context.startActivity(intent);
	}

}
