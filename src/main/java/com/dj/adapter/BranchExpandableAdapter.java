/*
 * Shows organizations as groups and their branches as children in an expandable list, with a
 * selection checkbox on every row. Selection lives in flags on the GroupPosition and ChildPosition
 * objects. ChildSelectListener and GroupSelectListener change those flags and selectedChildren
 * directly, then call notifyDataSetChanged, and the redraw repaints the icons from the flags.
 * getChildView adds each child it draws as selected to selectedChildren. getGroupView calls
 * updateGroupSelect before painting, so a group whose children are all selected shows as selected.
 */
package com.dj.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dj.R;
import com.dj.net.bean.ChildPosition;
import com.dj.net.bean.GroupPosition;

import java.util.ArrayList;
import java.util.List;

public class BranchExpandableAdapter extends BaseExpandableListAdapter {

	/**
	 * Scratch counter shared by updateGroupSelect and getChildView. It is reset at the start of
	 * each use and carries nothing between calls.
	 */
	private int checkedCount;
	private Context context;
	List<GroupPosition> groups;
	/**
	 * Every add in this package checks contains first, so a child appears here at most once as
	 * judged by ChildPosition.equals.
	 */
	List<ChildPosition> selectedChildren = new ArrayList<>();

	/**
	 * 初始化数据
	 * @param mContext
	 */
	public BranchExpandableAdapter(Context mContext, List<GroupPosition> groups) {
		this.context = mContext;
		this.groups = groups;
	}

	// 子项全部选中时，父项置为选中
	final void updateGroupSelect(int groupPosition, Boolean update){
		// Counts the selected children and sets the group flag only when the count matches the
		// child total. This method never clears the flag; the listeners do that. Example: with 3
		// children, 3 selected gives 3 == 3 and the group is set, while 2 selected changes
		// nothing. An empty group has 0 == 0, so it becomes selected.
		checkedCount = 0;
		for(int i = 0 ; i < groups.get(groupPosition).getDatas().size() ; i++){
			if( groups.get(groupPosition).getDatas().get(i).getSelect() ){
				checkedCount++ ;
			}
		}
		if( checkedCount == groups.get(groupPosition).getDatas().size()){
			groups.get(groupPosition).setSelect(true);
		}
	}


	/**
	 * Returns the live list, not a copy. It holds children added by a group click or drawn while
	 * selected.
	 */
	public List<ChildPosition> getSelectedChildren() {
		return selectedChildren;
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		return groups.get(groupPosition).getDatas().get(childPosition);
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		// The child's index within its group serves as its id.
		return childPosition;
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		return groups.get(groupPosition).getDatas().size();
	}

	// 获取当前子列表
	@Override
	public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView,
	                         ViewGroup parent) {
		BranchViewHolder holder;
		checkedCount = 0;
		String label = groups.get(groupPosition).getDatas().get(childPosition).getBranchName();
		Boolean select = groups.get(groupPosition).getDatas().get(childPosition).getSelect();
		if (convertView == null) {
			holder = new BranchViewHolder(this);
			convertView = LayoutInflater.from(context).inflate(R.layout.item_branch, null);
			holder.label = (TextView) convertView.findViewById(R.id.tv_branch_item);
			holder.checkBox = (ImageView) convertView.findViewById(R.id.cb_branch_checkbox);
			convertView.setTag(holder);
		} else {
			holder = (BranchViewHolder) convertView.getTag();
		}
		holder.label.setText(label);
		if(select){
			holder.checkBox.setImageResource(R.drawable.icon_teaching_advance_choose);
			// Records selected children as their rows are drawn, so this list fills in as rows
			// scroll into view or redraw.
			if( !this.selectedChildren.contains(groups.get(groupPosition).getDatas().get(childPosition)) ){
				this.selectedChildren.add(groups.get(groupPosition).getDatas().get(childPosition));
			}
		}else{
			holder.checkBox.setImageResource(R.drawable.icon_teaching_advance_unchoose);
		}
		// A new listener on each bind captures the flag as it was just drawn, so a tap toggles
		// from the state the user sees.
		holder.checkBox.setOnClickListener(new ChildSelectListener(this, select, groupPosition, childPosition));
		return convertView;
	}

	// 获取父列表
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

	// 获取父View
	@Override
	public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
		BranchViewHolder holder;
		if (convertView == null) {
			holder = new BranchViewHolder(this);
			convertView = LayoutInflater.from(context).inflate(R.layout.item_branch_group, null);
			holder.label = (TextView) convertView.findViewById(R.id.tv_branch_group_item);
			holder.checkBox = (ImageView) convertView.findViewById(R.id.cb_group_checkbox);
			holder.indicator = (ImageView) convertView.findViewById(R.id.iv_group_indicator);
			convertView.setTag(holder);
		} else {
			holder = (BranchViewHolder) convertView.getTag();
		}
		holder.label.setText(groups.get(groupPosition).getOrgName());
		// The indicator icon follows the expansion state passed in by the list.
		if (!isExpanded)
			holder.indicator.setBackgroundResource(R.drawable.icon_full);
		else
			holder.indicator.setBackgroundResource(R.drawable.icon_back);
		// Runs before the group flag is read, so a group whose children were all selected one by
		// one is painted as selected.
		updateGroupSelect(groupPosition, false);
		if(groups.get(groupPosition).getSelect()){
			holder.checkBox.setImageResource(R.drawable.icon_teaching_advance_choose);
		}else{
			holder.checkBox.setImageResource(R.drawable.icon_teaching_advance_unchoose);
		}
		holder.checkBox.setOnClickListener(new GroupSelectListener(this, groupPosition));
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
