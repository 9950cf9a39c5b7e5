/*
 * Callback that TaskAdapter2 calls on a long press with the row position, task id and task state.
 */
package com.dj.adapter;

public interface TaskActionListener {
    void onAction(int position, String taskId, String taskState);
}
