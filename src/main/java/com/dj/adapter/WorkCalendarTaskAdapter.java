/*
 * Lists work-calendar tasks by name and source, with a bottom spacer in place of the divider on
 * the last row. Tapping a row opens WorkCalendarDetailActivity with the task id. setTasks copies
 * the given tasks into the adapter's own list and refreshes the view. getTask and getItem read
 * that same list, which WorkCalendarTaskClickListener also reads at click time.
 */
package com.dj.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dj.R;
import com.dj.net.bean.WorkCalendarTask;

import java.util.ArrayList;
import java.util.List;

public class WorkCalendarTaskAdapter extends BaseAdapter {
	Context context;
	/**
	 * Package-private so WorkCalendarTaskClickListener can read the id at the tapped position.
	 */
	List<WorkCalendarTask> tasks = new ArrayList<WorkCalendarTask>();

	public WorkCalendarTaskAdapter(Context context) {
		this.context = context;
	}

	public WorkCalendarTask getTask(int position) {
		return this.tasks.get(position);
	}

	public void setTasks(List<WorkCalendarTask> tasks) {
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
		return getTask(position);
	}

	@Override
	public long getItemId(int position) {
		// Every row reports id 0, so ids do not distinguish rows.
		return 0;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		WorkCalendarTaskViewHolder holder = null;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.list_item_work_calendar_task2, null);
			holder = new WorkCalendarTaskViewHolder(this);
			holder.nameView = (TextView) convertView
					.findViewById(R.id.work_calendar_task_name);
			holder.srcView = (TextView) convertView
					.findViewById(R.id.work_calendar_task_src);
			holder.dividerView = convertView.findViewById(R.id.divider);
			holder.bottomView = convertView.findViewById(R.id.bottom_space);
			convertView.setTag(holder);
		} else {
			holder = (WorkCalendarTaskViewHolder) convertView.getTag();
		}

		// 设置视图
		holder.nameView.setText(tasks.get(position).getTaskName());
		holder.srcView.setText(tasks.get(position).getTaskSrc());

		// 设置分割线
		if (position == tasks.size() - 1) {
			// Each branch sets both views, because a recycled last row may later be shown in the
			// middle of the list.
			holder.dividerView.setVisibility(View.GONE);
			holder.bottomView.setVisibility(View.VISIBLE);
		} else {
			holder.dividerView.setVisibility(View.VISIBLE);
			holder.bottomView.setVisibility(View.GONE);
		}

		// 设置跳转监听器
		convertView.setOnClickListener(new WorkCalendarTaskClickListener(this,
				position));

		return convertView;
	}
}
