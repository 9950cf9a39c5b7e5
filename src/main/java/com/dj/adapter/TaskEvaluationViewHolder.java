/*
 * Caches the staff name, label and evaluation content views of one evaluation row.
 */
package com.dj.adapter;

import android.widget.TextView;

class TaskEvaluationViewHolder {
	final TaskEvaluationAdapter adapter;

	TaskEvaluationViewHolder(TaskEvaluationAdapter adapter) {
		this.adapter = adapter;
	}

	TextView nameView;
	TextView labelView;
	TextView contentView;
}
