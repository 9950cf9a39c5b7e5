/*
 * Lists task evaluations, with each row showing the evaluator's user name, the evaluation content
 * and one label string shared by every row. setEvaluations replaces the list and the label in the
 * same call and then refreshes, so the label belongs to the current batch.
 */
package com.dj.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dj.R;
import com.dj.net.bean.TaskEvaluation;

import java.util.ArrayList;
import java.util.List;

public class TaskEvaluationAdapter extends BaseAdapter {
	private Context context;
	private List<TaskEvaluation> evaluations = new ArrayList<TaskEvaluation>();
	/**
	 * A single label is used for all rows. It stays null until setEvaluations is first called, and
	 * until then getCount returns zero.
	 */
	private String label;

	public TaskEvaluationAdapter(Context context) {
		this.context = context;
	}

	public void setEvaluations(List<TaskEvaluation> mEvaluations,
			String mLabel) {
		evaluations.clear();
		label = mLabel;
		evaluations.addAll(mEvaluations);
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return evaluations.size();
	}

	@Override
	public Object getItem(int position) {
		return evaluations.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TaskEvaluationViewHolder holder = null;
		// Child views are looked up only for a newly inflated row. A recycled row brings its
		// holder back through the tag.
		if (convertView == null) {
			holder = new TaskEvaluationViewHolder(this);
			convertView = LayoutInflater.from(context).inflate(
					R.layout.list_item_task_evaluation, null);
			holder.nameView = (TextView) convertView
					.findViewById(R.id.staff_name);
			holder.labelView = (TextView) convertView.findViewById(R.id.label);
			holder.contentView = (TextView) convertView
					.findViewById(R.id.evaluation_content);
			convertView.setTag(holder);
		} else {
			holder = (TaskEvaluationViewHolder) convertView.getTag();
		}

		// 设置视图
		holder.nameView.setText(evaluations.get(position).getUserName());
		holder.labelView.setText(label);
		holder.contentView.setText(evaluations.get(position).getContent());

		return convertView;
	}
}
