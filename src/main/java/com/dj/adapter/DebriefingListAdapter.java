/*
 * Shows a list of DebriefingList items. setItems copies the data in and refreshes, and getView
 * binds a title, user name and date into a cached DebriefingViewHolder. Each row gets a
 * DebriefingClickListener that reads this adapter's context and items when clicked.
 */
package com.dj.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dj.R;
import com.dj.net.bean.DebriefingList;

import java.util.ArrayList;
import java.util.List;

public class DebriefingListAdapter extends BaseAdapter {

	Context context;
	/**
	 * Refilled by setItems rather than replaced, and read by DebriefingClickListener at click
	 * time.
	 */
	List<DebriefingList> items = new ArrayList<DebriefingList>();

	public DebriefingListAdapter(Context context) {
		this.context = context;
	}
	
	public void setItems(List<DebriefingList> items){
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
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		DebriefingViewHolder holder = null;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.debriefing_list_item, null);
			holder = new DebriefingViewHolder(this);
			holder.titleView = (TextView) convertView.findViewById(R.id.item_title);
			holder.nameView = (TextView) convertView.findViewById(R.id.name_view);
			holder.timeView = (TextView) convertView.findViewById(R.id.time_view);
			holder.dividerView = convertView.findViewById(R.id.task_divider);
			holder.bottomView = convertView.findViewById(R.id.layout_bottom);
			convertView.setTag(holder);
		} else {
			holder = (DebriefingViewHolder) convertView.getTag();
		}
		// Titles over 20 characters are cut to their first 20 plus "..."; a 25-character title
		// shows 20 characters and three dots. The title must not be null.
		if(items.get(position).getTitle().length() > 20){
			holder.titleView.setText(items.get(position).getTitle().substring(0, 20)+"...");
		}else{
			holder.titleView.setText(items.get(position).getTitle());
		}
		holder.nameView.setText(items.get(position).getUserName());
		// Only the first 10 characters of the creation time are shown, so the value must be at
		// least 10 characters long or substring throws.
		holder.timeView.setText(items.get(position).getCreateTime().substring(0, 10));
		// Only the last row swaps its divider for the bottom view.
		if (position == items.size() - 1) {
			holder.dividerView.setVisibility(View.GONE);
			holder.bottomView.setVisibility(View.VISIBLE);
		} else {
			holder.dividerView.setVisibility(View.VISIBLE);
			holder.bottomView.setVisibility(View.GONE);
		}
		convertView.setOnClickListener(new DebriefingClickListener(this, position));
		return convertView;
	}

}
