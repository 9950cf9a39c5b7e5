/*
 * Lists tasks with a title, an optional cycle icon and a status label, bound through a cached
 * BeanViewHolder. setTasks replaces the tasks and records a flow type. That type decides whether
 * the label follows each task's leave state or its appeal state. Each row is given a
 * TaskItemClickListener2 holding this adapter and the row position.
 */
package com.dj.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dj.R;
import com.dj.net.bean.Task;
import com.dj.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class TaskListAdapter extends BaseAdapter {

	Context context;
	private List<Task> tasks = new ArrayList<Task>();
	private String showCycle;
	/**
	 * Set on each setTasks call. Only "leaveApproval" switches the label to the leave state; any
	 * other value, or null, uses the appeal state.
	 */
	String flowType;
	String category;

	public TaskListAdapter(Context context, String category, String showCycle) {
		this.context = context;
		this.category = category;
		this.showCycle = showCycle;
	}

	public Task getTask(int position) {
		return tasks.get(position);
	}

	/**
	 * The type must be passed with every refresh, because it replaces the previous flowType before
	 * the list is redrawn.
	 */
	public void setTasks(List<Task> tasks, String type) {
		this.tasks.clear();
		this.tasks.addAll(tasks);
		this.flowType = type;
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
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		BeanViewHolder holder = null;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.task_list_item, null);
			holder = new BeanViewHolder(this);
			holder.titleView = (TextView) convertView.findViewById(R.id.task_title);
			holder.valueView = (TextView) convertView.findViewById(R.id.task_value);
			holder.imageView = (ImageView) convertView.findViewById(R.id.task_icon);
			holder.dividerView = convertView.findViewById(R.id.task_divider);
			holder.lastMarkerView = convertView.findViewById(R.id.layout_bottom);
			convertView.setTag(holder);
		} else {
			holder = (BeanViewHolder) convertView.getTag();
		}
		// The icon is hidden first, so a null or unknown cycle code leaves it gone, even on a
		// recycled row that showed one before.
		if ("1".equals(showCycle)) {
			holder.imageView.setVisibility(View.GONE);
			// This null check is needed because switching on a null String throws
			// NullPointerException.
			if (tasks.get(position).getCycleType() != null) {
				holder.imageView.setVisibility(View.VISIBLE);
				switch (tasks.get(position).getCycleType()) {
				case "W":
					holder.imageView.setImageResource(R.drawable.my_achieveoval_jb);
					break;
				case "M":
					holder.imageView.setImageResource(R.drawable.my_yueoval_jb);
					break;
				case "Q":
					holder.imageView.setImageResource(R.drawable.my_jinduoval_jb);
					break;
				case "H":
					holder.imageView.setImageResource(R.drawable.task_bannianoval_jb);
					break;
				case "Y":
					holder.imageView.setImageResource(R.drawable.my_yearoval_jb);
					break;
				default:
					holder.imageView.setVisibility(View.GONE);
					break;
				}
			}
		}
		holder.titleView.setText(tasks.get(position).getTitle());
		if ("leaveApproval".equals(flowType)) {
			// A leave state of "0" reads as waiting in its color, any other non-empty state as
			// ended, and an empty state clears the text.
			if (StringUtils.isNotEmpty(tasks.get(position).getLeaveState())) {
				if ("0".equals(tasks.get(position).getLeaveState())) {
					holder.valueView.setText(context.getResources().getString(R.string.approval_wait_processing));
					holder.valueView.setTextColor(context.getResources().getColor(R.color.wait_processing));
				} else {
					holder.valueView.setText(context.getResources().getString(R.string.approval_ended));
					holder.valueView.setTextColor(context.getResources().getColor(R.color.res_1));
				}
			} else {
				holder.valueView.setText("");
			}
		} else {
			// Same three outcomes as the leave branch, driven by the appeal state instead.
			if (StringUtils.isNotEmpty(tasks.get(position).getAppealState())) {
				if ("0".equals(tasks.get(position).getAppealState())) {
					holder.valueView.setText(context.getResources().getString(R.string.approval_wait_processing));
					holder.valueView.setTextColor(context.getResources().getColor(R.color.wait_processing));
				} else {
					holder.valueView.setText(context.getResources().getString(R.string.approval_ended));
					holder.valueView.setTextColor(context.getResources().getColor(R.color.res_1));
				}
			} else {
				holder.valueView.setText("");
			}
		}
		// The listener is rebuilt on each bind because a recycled row can change position.
		convertView.setOnClickListener(new TaskItemClickListener2(this, position));
		// Only the last row shows the bottom marker instead of the divider.
		if (position == tasks.size() - 1) {
			holder.dividerView.setVisibility(View.GONE);
			holder.lastMarkerView.setVisibility(View.VISIBLE);
		} else {
			holder.dividerView.setVisibility(View.VISIBLE);
			holder.lastMarkerView.setVisibility(View.GONE);
		}
		return convertView;
	}

}
