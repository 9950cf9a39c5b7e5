/*
 * Backs a list of tasks that can be appealed. setTasks copies the given tasks into the adapter's
 * own list and refreshes, and getView binds each row through a cached AppealViewHolder. Each row
 * shows a title, a state label and an action button, with a cycle icon when showCycle is "1". The
 * button gets an AppealClickListener and the whole row a TaskDetailClickListener; both hold this
 * adapter and the row position, and both read the package-visible context and tasks fields when
 * clicked.
 */
package com.dj.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.dj.R;
import com.dj.net.bean.Task;

import java.util.ArrayList;
import java.util.List;

public class AppealTaskAdapter extends BaseAdapter {

	Context context;
	/**
	 * Always the same list object: setTasks clears and refills it, so later changes to the
	 * caller's list do not reach the adapter.
	 */
	List<Task> tasks = new ArrayList<Task>();
	/**
	 * Only the value "1" turns the cycle icon on in getView; any other value, null included,
	 * leaves the icon as the layout sets it.
	 */
	private String showCycle;

	public AppealTaskAdapter(Context context, String showCycle) {
		this.context = context;
		this.showCycle = showCycle;
	}

	public void setTasks(List<Task> tasks) {
		this.tasks.clear();
		this.tasks.addAll(tasks);
		this.notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return tasks.size();
	}

	@Override
	public Object getItem(int position) {
		return tasks.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		AppealViewHolder holder = null;
		// Inflation and view lookup happen only for a new row; a recycled row reuses the holder
		// stored as its tag.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.appeal_list_item, null);
			holder = new AppealViewHolder(this);
			holder.stateView = (TextView) convertView.findViewById(R.id.task_state_view);
			holder.titleView = (TextView) convertView.findViewById(R.id.item_title);
			holder.actionButton = (Button) convertView.findViewById(R.id.start_btn);
			holder.cycleIcon = (ImageView) convertView.findViewById(R.id.task_icon);
			holder.dividerView = convertView.findViewById(R.id.task_divider);
			holder.bottomView = convertView.findViewById(R.id.layout_bottom);
			convertView.setTag(holder);
		} else {
			holder = (AppealViewHolder) convertView.getTag();
		}
		// Each known cycle code picks a drawable, and an unknown code clears the image so a
		// recycled row does not keep the icon of the row it showed before.
		if ("1".equals(showCycle)) {
			holder.cycleIcon.setVisibility(View.VISIBLE);
			switch (tasks.get(position).getCycleType()) {
			case "W":
				holder.cycleIcon.setImageResource(R.drawable.my_achieveoval_jb);
				break;
			case "M":
				holder.cycleIcon.setImageResource(R.drawable.my_yueoval_jb);
				break;
			case "Q":
				holder.cycleIcon.setImageResource(R.drawable.my_jinduoval_jb);
				break;
			case "H":
				holder.cycleIcon.setImageResource(R.drawable.task_bannianoval_jb);
				break;
			case "Y":
				holder.cycleIcon.setImageResource(R.drawable.my_yearoval_jb);
				break;
			default:
				holder.cycleIcon.setImageDrawable(null);
				break;
			}
		}
		holder.titleView.setText(tasks.get(position).getTitle());
		// State "0" hides the button but keeps its space (INVISIBLE); state "1" shows an enabled
		// appeal button with the red selector background.
		if ("0".equals(tasks.get(position).getTaskState())) {
			holder.actionButton.setVisibility(View.INVISIBLE);
			holder.stateView.setText(context.getResources().getString(R.string.task_state_ongoing));
			holder.stateView.setTextColor(context.getResources().getColor(R.color.task_state_ongoing));
		} else if ("1".equals(tasks.get(position).getTaskState())) {
			holder.actionButton.setVisibility(View.VISIBLE);
			holder.actionButton.setEnabled(true);
			holder.actionButton.setText(context.getResources().getString(R.string.task_state_appeal_start));
			holder.actionButton
					.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bt_shape_red_bg_selector));
			holder.stateView.setText(context.getResources().getString(R.string.task_state_appeal_processing));
			holder.stateView.setTextColor(context.getResources().getColor(R.color.task_state_appeal_processing));
		}

		// Checked after the state branches, so an appeal flag of "Y" overrides them: the button
		// stays visible but disabled with the already-appealed text, and the label takes the
		// processing text and color.
		if ("Y".equals(tasks.get(position).getAppeal())) {
			holder.actionButton.setVisibility(View.VISIBLE);
			holder.actionButton.setEnabled(false);
			holder.actionButton.setText(context.getResources().getString(R.string.already_appealed));
			holder.stateView.setText(context.getResources().getString(R.string.task_state_appeal_processing));
			holder.stateView.setTextColor(context.getResources().getColor(R.color.task_state_appeal_processing));
			holder.actionButton.setBackgroundColor(context.getResources().getColor(R.color.app_background));

		}
		// New listeners are set on every bind because a recycled row may now show a different
		// position.
		holder.actionButton.setOnClickListener(new AppealClickListener(AppealTaskAdapter.this, position));
		convertView.setOnClickListener(new TaskDetailClickListener(AppealTaskAdapter.this, position));
		// With 3 tasks, position 2 hides the divider and shows the bottom view, while positions 0
		// and 1 do the opposite.
		if (position == tasks.size() - 1) {
			holder.dividerView.setVisibility(View.GONE);
			holder.bottomView.setVisibility(View.VISIBLE);
		} else {
			holder.dividerView.setVisibility(View.VISIBLE);
			holder.bottomView.setVisibility(View.GONE);
		}
		return convertView;
	}

}
