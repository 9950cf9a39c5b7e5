/*
 * Opens the detail screen for a tapped evaluation task, passing its task id and the current
 * typeCode.
 */
package com.dj.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.dj.net.bean.Task;

class TaskItemClickListener implements AdapterView.OnItemClickListener {
    final TaskEvaluationActivity activity;

    TaskItemClickListener(TaskEvaluationActivity taskEvaluationActivity) {
        activity = taskEvaluationActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterview, View view, int i, long id) {
        Intent intent = new Intent(activity, TaskEvaluationDetailActivity.class);
        // The clicked position is shifted down by one before tasks is indexed, so position 1 opens
        // tasks.get(0).
        intent.putExtra("task_evaluation_id", ((Task) activity.tasks.get(i - 1)).getTaskId());
        intent.putExtra("task_evaluation_type", activity.typeCode);
        activity.startActivity(intent);
    }
}
