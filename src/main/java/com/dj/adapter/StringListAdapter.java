/*
 * Shows one string per row from a list shared by reference with the caller, caching each row's
 * TextView in a StringViewHolder kept as the view tag.
 */
package com.dj.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dj.R;

import java.util.ArrayList;
import java.util.List;

public class StringListAdapter extends BaseAdapter {

	/**
	 * The empty list is replaced by the constructor argument, which must not be null or getCount
	 * throws.
	 */
	private List<String> items = new ArrayList<String>();

	private Context context;

	public StringListAdapter(Context context, List<String> list) {
		this.context = context;
		items = list;
	}

	public String getString(int position) {
		return items.get(position);
	}

	public void setItems(List<String> items) {
		// Stores the caller's list itself, so the caller's later edits appear once
		// notifyDataSetChanged runs.
		this.items = items;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return getString(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		StringViewHolder holder = null;

		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.listitem_string, null);
			holder = new StringViewHolder(this);

			holder.textView = (TextView) convertView
					.findViewById(R.id.string_item);

			convertView.setTag(holder);
		} else {
			holder = (StringViewHolder) convertView.getTag();
		}

		// The row shows the list entry at that position as is.
		holder.textView.setText(getString(position));

		return convertView;
	}
}
