/*
 * Lists tasks, showing the assigned person and a title shortened to 20 characters. Rows come from
 * the adapter's own list, which setTasks clears, refills from the given tasks and then refreshes.
 * The last row shows a bottom spacer instead of a divider. No click listener is set on these rows.
 */
package com.dj.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dj.R;
import com.dj.net.bean.Task;

import java.util.ArrayList;
import java.util.List;

public class TaskAdapter extends BaseAdapter {
	private Context context;
	private List<Task> tasks = new ArrayList<Task>();

	public TaskAdapter(Context context) {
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
		// Returns the position boxed as an Integer, not the Task at that position.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TaskViewHolder holder = null;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.list_item_task, null);
			holder = new TaskViewHolder(this);
			holder.personView = (TextView) convertView
					.findViewById(R.id.task_item_person);
			holder.titleView = (TextView) convertView.findViewById(R.id.task_item_title);
			holder.dividerView = convertView.findViewById(R.id.divider);
			holder.bottomView = convertView.findViewById(R.id.bottom_space);
			convertView.setTag(holder);
		} else {
			holder = (TaskViewHolder) convertView.getTag();
		}

		// 设置视图状态
		holder.personView.setText(tasks.get(position).getTaskPerson());
		// A title over 20 characters is cut to its first 20 plus "...", so a 25-character title
		// shows as 23 characters. A null title throws here.
		if (tasks.get(position).getTitle().length() > 20) {
			holder.titleView.setText(tasks.get(position).getTitle()
					.substring(0, 20) + "...");
		} else {
			holder.titleView.setText(tasks.get(position).getTitle());
		}

		// 设置分隔符样式
		if (position == tasks.size() - 1) {
			// The last row hides its divider and shows the spacer. The other branch resets both
			// views for recycled rows.
			holder.dividerView.setVisibility(View.GONE);
			holder.bottomView.setVisibility(View.VISIBLE);
		} else {
			holder.dividerView.setVisibility(View.VISIBLE);
			holder.bottomView.setVisibility(View.GONE);
		}

		return convertView;
	}
}
