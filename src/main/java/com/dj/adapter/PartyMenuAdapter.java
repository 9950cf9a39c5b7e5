/*
 * Backs a grid of menu items, each shown as an image and a title through a cached
 * ImageTextViewHolder. setMenuItems replaces the items and refreshes. Each cell's click listener
 * depends on its title: the one fixed title opens PartyEducationActivity, and every other cell
 * gets a CarouselFigureClickListener holding this adapter and its position.
 */
package com.dj.adapter;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dj.R;
import com.dj.activity.BaseActivity;
import com.dj.activity.MoreItem;

import java.util.ArrayList;
import java.util.List;

public class PartyMenuAdapter extends BaseAdapter {

	Context context;
	private List<MoreItem> menuItems = new ArrayList<MoreItem>();

	/**
	 * The context must be a BaseActivity, or the cast below throws ClassCastException.
	 */
	public PartyMenuAdapter(Context context) {
		this.context = context;
		DisplayMetrics metrics = new DisplayMetrics();
		((BaseActivity) this.context).getWindowManager().getDefaultDisplay().getMetrics(metrics);
	}

	public MoreItem getMenuItem(int position) {
		return menuItems.get(position);
	}

	public void setMenuItems(List<MoreItem> items) {
		this.menuItems.clear();
		this.menuItems.addAll(items);
		this.notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return menuItems.size();
	}

	@Override
	public Object getItem(int position) {
		return getMenuItem(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ImageTextViewHolder holder = null;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.more_grid_item, null);
			holder = new ImageTextViewHolder(this);
			holder.image = (ImageView) convertView.findViewById(R.id.grid_img);
			holder.text = (TextView) convertView.findViewById(R.id.item_title);
			convertView.setTag(holder);
		} else {
			holder = (ImageTextViewHolder) convertView.getTag();
		}
		// The item's getCount value is used as a drawable resource id, so each item must carry a
		// valid drawable id there.
		holder.image.setImageDrawable(context.getResources().getDrawable(getMenuItem(position).getCount()));
		holder.text.setText(getMenuItem(position).getTitle());
		// Matched exactly against the title; a title that differs by one character falls through
		// to the other listener.
		if("党员教育".equals(getMenuItem(position).getTitle())){
			convertView.setOnClickListener(new PartyEducationClickListener(PartyMenuAdapter.this));
		} else {
			convertView.setOnClickListener(new CarouselFigureClickListener(this, position));
		}
		return convertView;
	}

}
