/*
 * Lists groups of menu entries, each row showing a title above a four-column grid of that group's
 * items. Every getView binds a fresh PartyMenuAdapter to the row's grid and then calls
 * measureHeight to fix the grid height. Column count and measurement stride must stay equal,
 * because the height is summed one cell per row.
 */
package com.dj.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.dj.R;
import com.dj.activity.MoreGroup;
import com.dj.activity.MoreItem;

import java.util.List;

public class GridGroupAdapter extends BaseAdapter {

	private Context context;
	/**
	 * Overwritten on every getView call, so it holds only the items of the group bound most
	 * recently.
	 */
	private List<MoreItem> columnItems;
	private List<MoreGroup> groups;

	public GridGroupAdapter(Context context, List<MoreGroup> groups) {
		this.context = context;
		this.groups = groups;
	}

	// Sums the height of the first cell of every 4-column row
	private void measureHeight(GridView gridview) {
		ListAdapter adapter = gridview.getAdapter();

		if (adapter != null) {
			int h = 0;

			// The stride of 4 matches setNumColumns(4): 9 items give i = 0, 4, 8, one measured
			// cell for each of three rows.
			for (int i = 0; i < adapter.getCount(); i += 4) {
				View childView = adapter.getView(i, null, gridview);
				// Zero width and height specs are MeasureSpec UNSPECIFIED, so each cell reports
				// its natural height.
				childView.measure(0, 0);
				h += childView.getMeasuredHeight();
			}

			ViewGroup.LayoutParams params = gridview.getLayoutParams();
			// An explicit height lets the grid lay out every row at once rather than a scrolled
			// part of it.
			params.height = h;

			gridview.setLayoutParams(params);
		}
	}

	public MoreGroup getGroup(int position) {
		return groups.get(position);
	}

	@Override
	public int getCount() {
		return groups.size();
	}

	@Override
	public Object getItem(int position) {
		return getGroup(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		GroupViewHolder holder = null;

		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.gridviewgroup_module, null);
			holder = new GroupViewHolder(this);

			holder.titleView = (TextView) convertView.findViewById(R.id.module_title);
			holder.gridView = (GridView) convertView
					.findViewById(R.id.gridview);

			convertView.setTag(holder);
		} else {
			holder = (GroupViewHolder) convertView.getTag();
		}

		holder.titleView.setText(groups.get(position).getTitle());

		columnItems = groups.get(position).getItems();
		// A new adapter per bind means a recycled row never shows the previous group's items.
		PartyMenuAdapter adapter = new PartyMenuAdapter(context);
		adapter.setMenuItems(columnItems);
		// Column count is set before measureHeight runs, since measurement assumes four cells per
		// row.
		holder.gridView.setNumColumns(4);
		holder.gridView.setAdapter(adapter);
		measureHeight(holder.gridView);

		return convertView;
	}
}
