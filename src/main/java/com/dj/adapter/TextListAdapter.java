/*
 * Shows a list of strings, one per row, in a dialog list-item layout, and reuses rows through a
 * TextViewHolder kept in the row's tag. It keeps the caller's list object itself, not a copy.
 * Changes to that list show the next time the rows are drawn.
 */
package com.dj.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dj.R;

import java.util.List;

/**文字列表适配器
 * 
 *
 */
public class TextListAdapter extends BaseAdapter{

	private List<String> items;
	private Context context;
	public TextListAdapter(List<String> items,Context context){
		this.items=items;
		this.context=context;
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
		// Every row reports id 0, so item ids do not tell rows apart.
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TextViewHolder holder;
		if (convertView==null) {
			convertView=LayoutInflater.from(context).inflate(R.layout.dialog_message_single_choice_listview_item, null);
			holder= new TextViewHolder(this);
			holder.textView=(TextView)convertView.findViewById(R.id.item_title_text);
			convertView.setTag(holder);
		}else {
			holder=(TextViewHolder)convertView.getTag();
		}
		
		// Each bind overwrites the text, so a recycled row never keeps an old string.
		holder.textView.setText(items.get(position));
		return convertView;
	}
    
}
