/*
 * Backs a two-level expandable list of personal achievements: each group is a month header showing
 * a label and a count, and its children are the task entries of that month. Group and child rows
 * are inflated from separate layouts, but both cache their views in an AchievementViewHolder
 * stored as the row's tag, so recycled rows skip the findViewById lookups. Every getter indexes
 * straight into the list passed to the constructor, so group and child positions must stay within
 * that list and each group's getDatas() list.
 */
package com.dj.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.dj.R;
import com.dj.net.bean.PersonalAchievement;
import com.dj.net.bean.PersonalTaskDetail;

import java.util.List;

public class AchievementListAdapter extends BaseExpandableListAdapter {

	/**
	 * Held by reference, not copied; the adapter reads whatever the caller's list holds at each
	 * call.
	 */
	private List<PersonalAchievement> achievements;

	private Context context;

	public AchievementListAdapter(List<PersonalAchievement> achievements,
			Context context) {
		this.achievements = achievements;
		this.context = context;
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		// The nested list is read each time, so getChildrenCount and getChild always agree on the
		// same getDatas() list.
		return achievements.get(groupPosition).getDatas().get(childPosition);
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition,
			boolean isLastChild, View convertView, final ViewGroup parent) {
		AchievementViewHolder holder = null;

		// A null convertView means a new row: inflate it, look up every child-row view once, and
		// tag the row with the holder; otherwise the holder comes back from the tag.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.listitem_personal_achievement, null);
			holder = new AchievementViewHolder(this);
			holder.valueView = (TextView) convertView
					.findViewById(R.id.achievement_task_value);
			holder.statusView = (TextView) convertView
					.findViewById(R.id.achievement_task_status);
			holder.titleView = (TextView) convertView
					.findViewById(R.id.achievement_task_title);
			holder.finishTimeView = (TextView) convertView
					.findViewById(R.id.finish_time);
			holder.dividerView = convertView.findViewById(R.id.achievement_divider);
			holder.lastMarkerView = convertView.findViewById(R.id.achievement_layout_last);
			convertView.setTag(holder);
		} else {
			holder = (AchievementViewHolder) convertView.getTag();
		}

		holder.valueView.setText(((PersonalTaskDetail) achievements
				.get(groupPosition).getDatas().get(childPosition))
				.getTaskValue());
		holder.statusView.setText(((PersonalTaskDetail) achievements
				.get(groupPosition).getDatas().get(childPosition))
				.getTaskStatus());
		// A null title is shown as an empty string so a recycled row never keeps the previous
		// task's title.
		if (((PersonalTaskDetail) achievements.get(groupPosition).getDatas()
				.get(childPosition)).getTaskTitle() == null) {
			holder.titleView.setText("");
		} else {
			holder.titleView.setText(((PersonalTaskDetail) achievements
					.get(groupPosition).getDatas().get(childPosition))
					.getTaskTitle());
		}
		// Shows the finish time with its first five characters dropped, so a 12-character value
		// displays its last 7; the value must be non-null and at least five characters long.
		holder.finishTimeView
				.setText(((PersonalTaskDetail) achievements
						.get(groupPosition)
						.getDatas()
						.get(childPosition))
						.getFinishTime()
						.substring(
								5,
								((PersonalTaskDetail) achievements
										.get(groupPosition).getDatas()
										.get(childPosition)).getFinishTime()
										.length()));
		// The divider is hidden under the last child of every group, so a group with 3 children
		// hides it only at child position 2.
		if (childPosition == achievements.get(groupPosition).getDatas().size() - 1) {
			holder.dividerView.setVisibility(View.GONE);
		} else {
			holder.dividerView.setVisibility(View.VISIBLE);
		}

		// The end marker appears once in the whole list: with 2 groups where the second has 3
		// children, only group 1, child 2 shows it.
		if (groupPosition == achievements.size() - 1
				&& childPosition == achievements.get(groupPosition).getDatas()
						.size() - 1) {
			holder.lastMarkerView.setVisibility(View.VISIBLE);
		} else {
			holder.lastMarkerView.setVisibility(View.GONE);
		}

		return convertView;
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		return achievements.get(groupPosition).getDatas().size();
	}

	@Override
	public Object getGroup(int groupPosition) {
		return achievements.get(groupPosition);
	}

	@Override
	public int getGroupCount() {
		return achievements.size();
	}

	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded,
			View convertView, final ViewGroup parent) {
		// Group headers reuse the same holder class but fill only finishTimeView, with the month
		// label, and valueView, with the count.
		AchievementViewHolder holder = null;

		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.listitem_achievement_date, null);
			holder = new AchievementViewHolder(this);
			holder.finishTimeView = (TextView) convertView
					.findViewById(R.id.achievement_month);
			holder.valueView = (TextView) convertView
					.findViewById(R.id.achievement_value);
			convertView.setTag(holder);
		} else {
			holder = (AchievementViewHolder) convertView.getTag();
		}

		holder.finishTimeView.setText(achievements.get(groupPosition).getMonth());
		holder.valueView.setText(achievements.get(groupPosition).getCounts());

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
