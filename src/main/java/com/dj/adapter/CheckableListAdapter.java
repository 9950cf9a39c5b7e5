/*
 * Shows a list of titled toggles as rows with a check icon and a title. The adapter works on the
 * caller's list object itself. The flag changes made by CheckableClickListener therefore land in
 * that same list, where the caller can read them back.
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
import com.dj.net.bean.TitledToggle;

import java.util.List;

/**选择列表适配器
 * 
 *
 */
public class CheckableListAdapter extends BaseAdapter{

	/**
	 * Same list object the caller passed in, read and changed in place by CheckableClickListener.
	 */
	List<TitledToggle> items;
	private Context context;
	
	public CheckableListAdapter(Context context,List<TitledToggle> items){
		this.context=context;
		this.items=items;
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
		CheckableViewHolder holder;
		if (convertView==null) {
			convertView=LayoutInflater.from(context).inflate(R.layout.fragment_uptask_check_listview_item, null);
			holder= new CheckableViewHolder(this);
			holder.checkIcon=(ImageView)convertView.findViewById(R.id.fragment_uptask_select_iconimg);
			holder.titleText=(TextView)convertView.findViewById(R.id.fragment_uptask_title_text);
			convertView.setTag(holder);
		}else {
			holder=(CheckableViewHolder)convertView.getTag();
		}
		
		// The icon follows each item's enabled flag. Both branches set it because rows are
		// recycled.
		if (items.get(position).getEnabled()) {
			holder.checkIcon.setImageResource(R.drawable.icon_edit_selected);
		}else {
			holder.checkIcon.setImageResource(R.drawable.icon_edit_normal);
		}
		holder.titleText.setText(items.get(position).getTitle());
		// A new listener on each bind keeps the toggle tied to the row's current position.
		convertView.setOnClickListener(new CheckableClickListener(this, position));
		return convertView;
	}
}
