/*
 * Lists SizedText markers. Each row shows an icon drawable taken from getSize, a label from
 * getText, and a check mark that is visible only when the item's flag is set. The adapter keeps a
 * reference to the caller's list, so flag changes made by MarkerItemClickListener show up after
 * notifyDataSetChanged.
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
import com.dj.net.bean.SizedText;

import java.util.List;

public class MarkerListAdapter extends BaseAdapter {
	private Context context;
	/**
	 * Package-private so MarkerItemClickListener can change the flags in it directly. It is the
	 * list passed to the constructor, not a copy.
	 */
	List<SizedText> items;

	public MarkerListAdapter(Context context, List<SizedText> items) {
		this.context = context;
		this.items = items;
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
		MarkerViewHolder mViewHolder = null;
		// A new row is inflated and its child views looked up only when there is nothing to
		// recycle. Otherwise the holder comes back from the view's tag.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.list_item_marker, null);
			mViewHolder = new MarkerViewHolder(this);
			mViewHolder.iconView = (ImageView) convertView.findViewById(R.id.icon);
			mViewHolder.labelView = (TextView) convertView.findViewById(R.id.marker_label);
			mViewHolder.checkView = (ImageView) convertView
					.findViewById(R.id.check);
			convertView.setTag(mViewHolder);
		} else {
			mViewHolder = (MarkerViewHolder) convertView.getTag();
		}

		// 设置视图
		mViewHolder.iconView.setImageResource(items.get(position).getSize());
		mViewHolder.labelView.setText(items.get(position).getText());
		// Both branches set visibility because a recycled row may still show the check mark from
		// its previous item.
		if (items.get(position).getFlag()) {
			mViewHolder.checkView.setVisibility(View.VISIBLE);
		} else {
			mViewHolder.checkView.setVisibility(View.GONE);
		}

		// 设置点击监听器
		convertView.setOnClickListener(new MarkerItemClickListener(this,
				position));

		return convertView;
	}
}
