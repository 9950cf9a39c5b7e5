/*
 * Toggles the choose flag of the task at a fixed position in TaskSelectAdapter and mirrors it in
 * the static selectedTaskId. Selecting clears every other task's flag and stores this task's id,
 * while deselecting resets the id to empty. It then redraws the list and notifies the adapter's
 * listener.
 */
package com.dj.adapter;

import android.view.View;

class TaskCheckClickListener implements android.view.View.OnClickListener {
	final TaskSelectAdapter adapter;
	final int position;

	TaskCheckClickListener(TaskSelectAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View view) {
		if(adapter.tasks.get(position).getChoose()){
			adapter.tasks.get(position).setChoose(false);
			TaskSelectAdapter.selectedTaskId = "";
		}else{
			adapter.tasks.get(position).setChoose(true);
			TaskSelectAdapter.selectedTaskId = adapter.tasks.get(position).getTaskId();
			for(int i=0;i<adapter.tasks.size();i++){
				if(i != position){
					adapter.tasks.get(i).setChoose(false);
				}
			}
		}
		adapter.notifyDataSetChanged();
		adapter.notifySelectionChanged();
	}

}
