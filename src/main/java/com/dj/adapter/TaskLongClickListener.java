/*
 * Sends a long-pressed row's position, task id and task state to the adapter's onItemLongClick,
 * which passes them to its listener.
 */
package com.dj.adapter;

import android.view.View;

class TaskLongClickListener implements View.OnLongClickListener {
    final TaskAdapter2 adapter;
    final int position;

    TaskLongClickListener(TaskAdapter2 adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public boolean onLongClick(View view) {
        adapter.onItemLongClick(position, adapter.tasks.get(position).getTaskId(), adapter.tasks.get(position).getTaskState());
        // Returning false reports the long press as not consumed, so the framework may go on to
        // other long-press handling on the view.
        return false;
    }
}
