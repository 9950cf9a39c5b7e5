/*
 * Shows one row per staff member with a name and a coloured attendance status. The status is
 * derived from the leave, task-state, appeal and leave-state fields. A tap opens the matching
 * approval screen through StaffItemClickListener. setItems copies the given list into the
 * adapter's own list and refreshes the view.
 */
package com.dj.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dj.R;
import com.dj.net.bean.StaffList;

import java.util.ArrayList;
import java.util.List;

public class StaffListAdapter extends BaseAdapter {
	Context context;
	List<StaffList> items = new ArrayList<StaffList>();

	public StaffListAdapter(Context context) {
		this.context = context;
	}

	/**
	 * An empty list clears all rows. A null argument throws, because addAll needs a collection.
	 */
	public void setItems(List<StaffList> items) {
		this.items.clear();
		this.items.addAll(items);
		this.notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		StaffViewHolder holder = null;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.list_item_user_list, null);
			holder = new StaffViewHolder(this);
			holder.nameView = (TextView) convertView.findViewById(R.id.content);
			holder.timeView = (TextView) convertView
					.findViewById(R.id.work_date_time);
			holder.statusView = (TextView) convertView.findViewById(R.id.status);
			holder.dividerView = convertView.findViewById(R.id.divider);
			holder.bottomView = convertView.findViewById(R.id.bottom_space);
			convertView.setTag(holder);
		} else {
			holder = (StaffViewHolder) convertView.getTag();
		}

		// 设置视图状态
		holder.nameView.setText(items.get(position).getName());
		// When the leave flag is "N": task state "0" shows a green "signed in" status with the
		// time. Any other task state shows a red "not signed in" status, with an appeal suffix
		// chosen below.
		if ("N".equals(items.get(position).getLeave())) {
			if ("0".equals(items.get(position).getTaskState())) {
				holder.statusView.setText("已签到");
				holder.statusView.setTextColor(context.getResources().getColor(
						R.color.green));
				holder.timeView.setVisibility(View.VISIBLE);
				// Keeps the first 16 characters of the end time, so an end time shorter than 16
				// characters throws StringIndexOutOfBoundsException.
				holder.timeView.setText(items.get(position).getEndTime()
						.substring(0, 16));
			} else {
				holder.timeView.setVisibility(View.GONE);
				holder.statusView.setTextColor(context.getResources().getColor(
						R.color.red));
				if ("N".equals(items.get(position).getAppeal())) {
					holder.statusView.setText("未签到");
				} else {
					// Appeal state "0" shows the pending-appeal text. Otherwise a result of
					// "agree" shows the passed text, and any other result shows the rejected text.
					if ("0".equals(items.get(position).getAppealState())) {
						holder.statusView.setText("未签到（申诉中）");
					} else if ("agree".equals(items.get(position)
							.getAppealResult())) {
						holder.statusView.setText("未签到（申诉通过）");
					} else {
						holder.statusView.setText("未签到（申诉未通过）");
					}
				}
			}
		} else {
			holder.timeView.setVisibility(View.GONE);
			holder.statusView.setTextColor(context.getResources().getColor(
					R.color.red));
			// On leave: leave state "0" shows a plain leave request. Otherwise a result of "agree"
			// gives the approved text, and anything else gives the rejected text.
			if ("0".equals(items.get(position).getLeaveState())) {
				holder.statusView.setText("申请请假");
			} else {
				if ("agree".equals(items.get(position).getLeaveResult())) {
					holder.statusView.setText("申请请假（审批通过）");
				} else {
					holder.statusView.setText("申请请假（审批未通过）");
				}
			}
		}

		// 设置点击监听器
		convertView.setOnClickListener(new StaffItemClickListener(this,
				position));

		// Only the last row swaps its divider for the bottom spacer. Both views are set in each
		// branch because rows are recycled.
		if (position == items.size() - 1) {
			holder.dividerView.setVisibility(View.GONE);
			holder.bottomView.setVisibility(View.VISIBLE);
		} else {
			holder.dividerView.setVisibility(View.VISIBLE);
			holder.bottomView.setVisibility(View.GONE);
		}

		return convertView;
	}
}
