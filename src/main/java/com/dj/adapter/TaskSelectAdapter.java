/*
 * Shows tasks from which the user picks one. getView binds the title, remaining days, end date and
 * a select icon into a cached TaskSelectViewHolder. The icon's TaskCheckClickListener changes the
 * selection, and the row's TaskItemClickListener opens details. The selected id lives in the
 * static selectedTaskId, shared by every instance, and getView compares each task id against it.
 */
package com.dj.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dj.R;
import com.dj.net.bean.Task;

import java.util.ArrayList;
import java.util.List;

public class TaskSelectAdapter extends BaseAdapter {

	/**
	 * Empty means nothing is selected. TaskCheckClickListener writes it and getView reads it, and
	 * the value survives across adapter instances.
	 */
	public static String selectedTaskId = "";
	Context context;
	List<Task> tasks = new ArrayList<Task>();
	private OnSelectionChangedListener listener;

	/**
	 * Called by TaskCheckClickListener after it redraws the list; does nothing when no listener is
	 * set.
	 */
	final void notifySelectionChanged() {
		if (listener != null) {
			listener.onSelectionChanged();
		}
	}

	/**
	 * Returns the adapter's own list, so callers see and can change the live tasks, including
	 * their choose flags.
	 */
	public List<Task> getTasks() {
		return tasks;
	}

	public void setOnSelectionChangedListener(OnSelectionChangedListener l) {
		listener = l;
	}

	public TaskSelectAdapter(Context context) {
		this.context = context;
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
		TaskSelectViewHolder holder = null;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.task_select_list_item, null);
			holder = new TaskSelectViewHolder(this);
			holder.titleView = (TextView) convertView.findViewById(R.id.item_title);
			holder.remainDayView = (TextView) convertView.findViewById(R.id.remain_day_view);
			holder.selectedIcon = (ImageView) convertView.findViewById(R.id.select_icon);
			holder.endTimeView = (TextView) convertView.findViewById(R.id.end_time_view);
			holder.firstTagView = (TextView) convertView.findViewById(R.id.first_tag_view);
			holder.tagLayout = (LinearLayout) convertView.findViewById(R.id.select_layout);
			holder.dividerView = convertView.findViewById(R.id.task_divider);
			holder.bottomView = convertView.findViewById(R.id.layout_bottom);
			convertView.setTag(holder);
		} else {
			holder = (TaskSelectViewHolder) convertView.getTag();
		}

		// A first flag of "Y" shows the first tag and hides the tag layout; otherwise the tag is
		// invisible but keeps its space.
		if ("Y".equals(tasks.get(position).getFirst())) {
			holder.firstTagView.setVisibility(View.VISIBLE);
			holder.tagLayout.setVisibility(View.GONE);
		} else {
			holder.firstTagView.setVisibility(View.INVISIBLE);
			holder.tagLayout.setVisibility(View.VISIBLE);
		}

		holder.remainDayView.setText(tasks.get(position).getRemainDay());
		holder.titleView.setText(tasks.get(position).getTitle());
		// Shows the first 10 characters of the end time; a shorter string makes substring throw.
		holder.endTimeView.setText(tasks.get(position).getEndTime().substring(0, 10));
		// The icon state comes from the static id, not from the task's choose flag.
		if(selectedTaskId.equals(tasks.get(position).getTaskId())){
			holder.selectedIcon.setImageResource(R.drawable.public_icon_select);
		}else{
			holder.selectedIcon.setImageResource(R.drawable.public_icon_unselect);
		}
		holder.selectedIcon.setOnClickListener(new TaskCheckClickListener(TaskSelectAdapter.this, position));
		convertView.setOnClickListener(new TaskItemClickListener(this, position));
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
