/*
 * Feeds an expandable list in which each group is a WorkCalendarTaskList and its children are that
 * group's tasks. A group header shows an icon and title chosen from the cycle code. It has a
 * divider above it except for the first group, and a "more" area that opens
 * WorkCalendarListActivity through WorkCalendarGroupClickListener. Child rows show the task name
 * and source and open WorkCalendarDetailActivity through WorkCalendarChildClickListener. Both
 * listeners read the caller's group list directly at click time.
 */
package com.dj.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dj.R;
import com.dj.net.bean.WorkCalendarTaskList;

import java.util.List;

public class WorkCalendarAdapter extends BaseExpandableListAdapter {
	Context context;
	/**
	 * Package-private so both click listeners can look up groups and tasks by position.
	 */
	List<WorkCalendarTaskList> groups;

	public WorkCalendarAdapter(List<WorkCalendarTaskList> groups, Context context) {
		this.groups = groups;
		this.context = context;
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		return groups.get(groupPosition).getTaskList().get(childPosition);
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	/**
	 * Child rows fill only the name and source fields of the shared holder type. The group-only
	 * fields stay null for them.
	 */
	@Override
	public View getChildView(int groupPosition, int childPosition,
			boolean isLastChild, View convertView, ViewGroup parent) {
		WorkCalendarViewHolder holder = null;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.list_item_work_calendar_task, null);
			holder = new WorkCalendarViewHolder(this);
			holder.nameView = (TextView) convertView
					.findViewById(R.id.work_calendar_task_name);
			holder.srcView = (TextView) convertView
					.findViewById(R.id.work_calendar_task_src);
			convertView.setTag(holder);
		} else {
			holder = (WorkCalendarViewHolder) convertView.getTag();
		}

		// 设置视图内容
		holder.nameView.setText(groups.get(groupPosition).getTaskList()
				.get(childPosition).getTaskName());
		holder.srcView.setText(groups.get(groupPosition).getTaskList()
				.get(childPosition).getTaskSrc());

		// 设置点击跳转
		convertView.setOnClickListener(new WorkCalendarChildClickListener(this,
				groupPosition, childPosition));

		return convertView;
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		// A group whose task list is null throws here.
		return groups.get(groupPosition).getTaskList().size();
	}

	@Override
	public Object getGroup(int groupPosition) {
		return groups.get(groupPosition);
	}

	@Override
	public int getGroupCount() {
		return groups.size();
	}

	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded,
			View convertView, ViewGroup parent) {
		WorkCalendarViewHolder holder = null;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.list_item_work_calendar_title, null);
			holder = new WorkCalendarViewHolder(this);
			holder.iconView = (ImageView) convertView.findViewById(R.id.work_calendar_title_icon);
			holder.titleView = (TextView) convertView.findViewById(R.id.title);
			holder.moreLayout = (LinearLayout) convertView
					.findViewById(R.id.more);
			holder.dividerView = convertView.findViewById(R.id.work_calendar_title_divider);
			convertView.setTag(holder);
		} else {
			holder = (WorkCalendarViewHolder) convertView.getTag();
		}

		// 设置分隔线
		if (groupPosition == 0) {
			// Only the first group header hides its top divider.
			holder.dividerView.setVisibility(View.GONE);
		} else {
			holder.dividerView.setVisibility(View.VISIBLE);
		}

		// 区分任务类型
		switch (groups.get(groupPosition).getCycleType()) {
		// A null cycle type throws NullPointerException at the switch. An unknown code reaches
		// default and leaves a recycled header's icon and title unchanged.
		case "W":
			holder.iconView.setImageResource(R.drawable.work_calendar_week);
			holder.titleView.setText("周任务");
			break;
		case "M":
			holder.iconView.setImageResource(R.drawable.work_calendar_month);
			holder.titleView.setText("月任务");
			break;
		// Quarterly groups reuse the permanent-task drawable.
		case "Q":
			holder.iconView
					.setImageResource(R.drawable.work_calendar_permanent);
			holder.titleView.setText("季任务");
			break;
		case "H":
			holder.iconView
					.setImageResource(R.drawable.work_calendar_half_year);
			holder.titleView.setText("半年任务");
			break;
		case "Y":
			holder.iconView.setImageResource(R.drawable.work_calendar_year);
			holder.titleView.setText("年任务");
			break;
		default:
			break;
		}

		// 设置查看更多
		if (Integer.parseInt(groups.get(groupPosition).getCount()) > 2) {
			// The "more" area appears only when the count string parses above 2, for example "3";
			// a non-numeric count throws NumberFormatException. INVISIBLE keeps the area's space
			// in the layout, unlike GONE.
			holder.moreLayout.setVisibility(View.VISIBLE);
		} else {
			holder.moreLayout.setVisibility(View.INVISIBLE);
		}

		// 设置点击监听器
		holder.moreLayout.setOnClickListener(new WorkCalendarGroupClickListener(
				this, groupPosition));

		return convertView;
	}

	@Override
	public boolean hasStableIds() {
		return true;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}
}
