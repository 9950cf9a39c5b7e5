/*
 * Lists the user's schedules, each row showing a label icon, a shortened title, an optional
 * reminder icon and a time. When the list is empty it still reports one row, and getView shows
 * that row's empty layout instead of the content. Each bound content row gets three listeners
 * carrying its position. A tap opens the detail screen, a tap on the reminder area opens the
 * reminder editor, and a long click goes through dispatchLongClick to the listener set by
 * setOnItemActionListener.
 */
package com.dj.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dj.R;
import com.dj.net.bean.Schedule;

import java.util.ArrayList;
import java.util.List;

/**我的日程适配器
 * 
 *
 */
public class ScheduleAdapter extends BaseAdapter{

	Context context;
	/**
	 * setSchedules replaces this list's contents, not the reference, so listeners made earlier
	 * still read this same list.
	 */
	List<Schedule> schedules = new ArrayList<Schedule>();
	/**
	 * Optional. While it is null, long clicks are still consumed but reported to no one.
	 */
	private ScheduleActionListener listener;
	public ScheduleAdapter(Context context){
		this.context=context;
	}
	
	public void setOnItemActionListener(ScheduleActionListener listener){
		this.listener=listener;
	}
	
	/**
	 * Called by ScheduleLongClickListener, and does nothing when no listener is set.
	 */
	final void dispatchLongClick(int position,String title){
		if (listener!=null) {
			listener.onItemAction(position, title);
		}
	}
	
	public void setSchedules(List<Schedule> schedules) {
		this.schedules.clear();
		this.schedules.addAll(schedules);
		// 记得在数据发生改变时通知视图更新
		notifyDataSetChanged();
	}
	
	@Override
	public int getCount() {
		// 无数据时显示一个空白提示行
		return schedules.size()==0?1:schedules.size();
	}

	@Override
	public Object getItem(int position) {
		// Reads the list directly, so it needs a non-empty list. The placeholder row that getCount
		// reports for an empty list has no item behind it.
		return schedules.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ScheduleViewHolder holder;
		if (convertView==null) {
			convertView=LayoutInflater.from(context).inflate(R.layout.fragment_myschedule_listview_item, null);
			holder= new ScheduleViewHolder(this);
			holder.emptyLayout=(LinearLayout)convertView.findViewById(R.id.fragment_myschedule_listview_item_empty);
			holder.contentLayout=(LinearLayout)convertView.findViewById(R.id.fragment_myschedule_listview_item_content);
			holder.reminderLayout=(LinearLayout)convertView.findViewById(R.id.fragment_myschedule_alarm_linelayout);
			holder.titleText=(TextView)convertView.findViewById(R.id.item_title_text);
			holder.timeText=(TextView)convertView.findViewById(R.id.item_time_text);
			holder.alarmIcon=(ImageView) convertView.findViewById(R.id.fragment_myschedule_alarm_line_icon);
			holder.labelIcon=(ImageView) convertView.findViewById(R.id.item_title_icon);
			holder.topDivider=convertView.findViewById(R.id.fragment_myschedule_divider_line);
			holder.divider=convertView.findViewById(R.id.item_divider);
			holder.endLine=convertView.findViewById(R.id.end_line);
			convertView.setTag(holder);
		}else {
			holder=(ScheduleViewHolder)convertView.getTag();
		}
		
		// For an empty list the single placeholder row shows only the empty layout, and this pass
		// attaches no listeners.
		if (schedules.size()==0) {
			holder.emptyLayout.setVisibility(View.VISIBLE);
			holder.contentLayout.setVisibility(View.GONE);
		}else {
			holder.emptyLayout.setVisibility(View.GONE);
			holder.contentLayout.setVisibility(View.VISIBLE);
			
			// Only the first row shows the top divider.
			if (position==0) {
				holder.topDivider.setVisibility(View.VISIBLE);
			}else {
				holder.topDivider.setVisibility(View.GONE);
			}
			
			// Label codes "0" to "7" each pick a tag icon. Any other value clears the icon.
			if ("0".equals(schedules.get(position).getLable())) {
				holder.labelIcon.setImageResource(R.drawable.icon_bg_gongzuo);
			}else if ("1".equals(schedules.get(position).getLable())) {
				holder.labelIcon.setImageResource(R.drawable.icon_bg_qita);
			}else if ("2".equals(schedules.get(position).getLable())) {
				holder.labelIcon.setImageResource(R.drawable.icon_bg_shenghuo);
			}else if ("3".equals(schedules.get(position).getLable())) {
				holder.labelIcon.setImageResource(R.drawable.icon_bg_shuxue);
			}else if ("4".equals(schedules.get(position).getLable())) {
				holder.labelIcon.setImageResource(R.drawable.icon_bg_yingyu);
			}else if ("5".equals(schedules.get(position).getLable())) {
				holder.labelIcon.setImageResource(R.drawable.icon_bg_yuedu);
			}else if ("6".equals(schedules.get(position).getLable())) {
				holder.labelIcon.setImageResource(R.drawable.icon_bg_yuwen);
			}else if ("7".equals(schedules.get(position).getLable())) {
				holder.labelIcon.setImageResource(R.drawable.icon_bg_xingzheng);
			}else {
				holder.labelIcon.setImageDrawable(null);
			}
			
			// Titles longer than 12 characters are cut to 12 plus "...". For example, a
			// 15-character title shows its first 12 characters and the ellipsis. getTitle must not
			// be null.
			if (schedules.get(position).getTitle().length()>12) {
				holder.titleText.setText(schedules.get(position).getTitle().substring(0, 12)+"...");
			}else {
				holder.titleText.setText(schedules.get(position).getTitle());
			}
			
			// The reminder icon shows only when showAlarm is exactly "Y".
			if ("Y".equals(schedules.get(position).getShowAlarm())) {
				holder.alarmIcon.setVisibility(View.VISIBLE);
			}else {
				holder.alarmIcon.setVisibility(View.GONE);
			}
			
			// Shows the alarm time when there is one, otherwise the date.
			if (schedules.get(position).getAlarm()==null) {
				holder.timeText.setText(schedules.get(position).getDate());
			}else {
				holder.timeText.setText(schedules.get(position).getAlarm());
			}
			
			// The last row swaps the divider for an end line.
			if (position==schedules.size()-1) {
				holder.divider.setVisibility(View.GONE);
				holder.endLine.setVisibility(View.VISIBLE);
			}else {
				holder.divider.setVisibility(View.VISIBLE);
				holder.endLine.setVisibility(View.GONE);
			}
			
			// New listeners are made on each bind so a recycled row acts on its current position.
			holder.reminderLayout.setOnClickListener(new ScheduleEditClickListener(this,position));
			convertView.setOnLongClickListener(new ScheduleLongClickListener(this,position));
			convertView.setOnClickListener(new ScheduleDetailClickListener(this,position));
		}
		return convertView;
	}

}
