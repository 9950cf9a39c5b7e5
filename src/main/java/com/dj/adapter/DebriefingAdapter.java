/*
 * Lists evaluations by reusing the question row layout and its TaskViewHolder. The title view
 * shows the user name, the time view shows the evaluation text, and the status view is hidden.
 * setEvaluations replaces the adapter's own list and redraws.
 */
package com.dj.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dj.R;
import com.dj.net.bean.DebriefingEvaluation;

import java.util.ArrayList;
import java.util.List;

public class DebriefingAdapter extends BaseAdapter {

	private Context context;

	/**
	 * The adapter's own list. setEvaluations clears and refills it rather than keeping the
	 * caller's list.
	 */
	private List<DebriefingEvaluation> evaluations = new ArrayList<>();

	public DebriefingAdapter(Context context){
		this.context = context;
	}

	public void setEvaluations(List<DebriefingEvaluation> evaluations){
		this.evaluations.clear();
		this.evaluations.addAll(evaluations);
		this.notifyDataSetChanged();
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
		// The position serves as the id.
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		TaskViewHolder holder = null;
		if(convertView == null){
			holder = new TaskViewHolder(this);
			// Inflated without a parent, so the layout's root layout params are not applied.
			convertView = LayoutInflater.from(context).inflate(R.layout.item_question, null);
			holder.titleView = (TextView) convertView.findViewById(R.id.tv_item_question_layer);
			holder.statusView = (TextView) convertView.findViewById(R.id.tv_question);
			holder.cycleView = (TextView) convertView.findViewById(R.id.tv_question_time);
			convertView.setTag(holder);
		} else {
			holder = (TaskViewHolder) convertView.getTag();
		}
		//加载评价列表界面
		holder.titleView.setText(evaluations.get(position).getUserName());
		// INVISIBLE rather than GONE keeps the status view's space, so the shared row layout keeps
		// its shape.
		holder.statusView.setVisibility(View.INVISIBLE);
		holder.cycleView.setText(evaluations.get(position).getContent());
		return convertView;
	}
}
