/*
 * Shows a table-like list whose first row holds six fixed header strings and whose remaining rows
 * show one ResponsibilityTask each. getItemViewType splits rows into the header type and the task
 * type, and getViewTypeCount declares both, so ListView hands a recycled view only to a row of the
 * same type. Row n maps to task n - 1. The constructor copies the tasks once, and nothing in the
 * class replaces them afterward.
 */
package com.dj.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dj.R;
import com.dj.net.bean.ResponsibilityTask;
import com.dj.net.bean.Task;

import java.util.ArrayList;
import java.util.List;

public class TaskListAdapter2 extends BaseAdapter {

	private Context context;
	/**
	 * Header texts are fixed by the constructor and shown in row 0 in first-to-sixth order.
	 */
	private String headerFifth = "";
	private String headerFirst = "";
	private String headerFourth = "";
	private String headerSecond = "";

	private String headerSixth = "";
	private String headerThird = "";
	private List<ResponsibilityTask> tasks = new ArrayList<ResponsibilityTask>();

	public TaskListAdapter2(final Context context, String headerFirst,
			String headerSecond, String headerThird, String headerFourth,
			String headerFifth, String headerSixth,
			final List<ResponsibilityTask> tasks) {
		this.context = context;
		this.headerFirst = headerFirst;
		this.headerSecond = headerSecond;
		this.headerThird = headerThird;
		this.headerFourth = headerFourth;
		this.headerFifth = headerFifth;
		this.headerSixth = headerSixth;
		// Copies the caller's tasks, so later changes to that list do not reach this adapter.
		this.tasks.addAll(tasks);
	}

	public Task getTask(int position) {
		return null;
	}

	@Override
	public int getCount() {
		// One extra row for the header, so an empty task list still shows the header row alone.
		return this.tasks.size() + 1;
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
	public int getItemViewType(int position) {
		// Row 0 is the header (type 0); every other row is a task (type 1).
		return position == 0 ? 0 : 1;
	}

	@Override
	public View getView(int position, View convertView, final ViewGroup parent) {
		TaskViewHolder2 holder = null;

		int type = getItemViewType(position);

		// Each type fills different holder fields: header rows set titleText and line2Text to
		// line6Text, task rows set titleText, contentText, dividerView and footerView.
		if (convertView == null) {
			holder = new TaskViewHolder2(this);
			switch (type) {
			case 0:
				convertView = LayoutInflater.from(context).inflate(
						R.layout.listitem_workload_header, null);
				holder.titleText = (TextView) convertView
						.findViewById(R.id.listitem_title);
				holder.line2Text = (TextView) convertView
						.findViewById(R.id.task_name);
				holder.line3Text = (TextView) convertView
						.findViewById(R.id.task_content);
				holder.line4Text = (TextView) convertView
						.findViewById(R.id.task_score);
				holder.line5Text = (TextView) convertView
						.findViewById(R.id.task_status);
				holder.line6Text = (TextView) convertView
						.findViewById(R.id.task_progress);

				convertView.setTag(holder);
				break;
			case 1:
				convertView = LayoutInflater.from(context).inflate(
						R.layout.listitem_performance_manual, null);
				holder.titleText = (TextView) convertView
						.findViewById(R.id.task_title);
				holder.contentText = (TextView) convertView
						.findViewById(R.id.task_creator);
				holder.dividerView = convertView
						.findViewById(R.id.view_divider);
				holder.footerView = convertView.findViewById(R.id.layout_last);
				convertView.setTag(holder);
				break;

			default:
				break;
			}
		} else {
			// The tag holder has the fields for this row's type because recycled views come back
			// only to rows of the same type.
			holder = (TaskViewHolder2) convertView.getTag();
		}

		switch (type) {
		case 0:
			holder.titleText.setText(headerFirst);
			holder.line2Text.setText(headerSecond);
			holder.line3Text.setText(headerThird);
			holder.line4Text.setText(headerFourth);
			holder.line5Text.setText(headerFifth);
			holder.line6Text.setText(headerSixth);
			break;
		case 1:
			// Row positions are shifted by one for the header, so row 3 shows tasks.get(2).
			holder.titleText.setText(tasks.get(position - 1).getObjTitle());
			holder.contentText.setText(tasks.get(position - 1).getContent());
			// With 4 tasks the rows run 1 to 4, and row 4 is the last, showing the footer and
			// hiding the divider.
			if (position == tasks.size()) {
				holder.dividerView.setVisibility(View.GONE);
				holder.footerView.setVisibility(View.VISIBLE);
			} else {
				holder.dividerView.setVisibility(View.VISIBLE);
				holder.footerView.setVisibility(View.GONE);
			}
			break;
		default:
			break;
		}

		return convertView;
	}

	/**
	 * Must stay 2 to match the two values getItemViewType returns.
	 */
	@Override
	public int getViewTypeCount() {
		return 2;
	}

}
