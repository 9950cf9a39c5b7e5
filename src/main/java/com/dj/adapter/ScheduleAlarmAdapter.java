/*
 * Lists the reminder settings of one schedule. Rows of type "time" show the reminder time and the
 * advance reminders, and any other row shows an icon picked by its sign. setAlarms refills the
 * owned list, and getView reads it to choose icons and texts. A tap on a row's action icon goes
 * through AlarmItemClickListener to dispatchAlarmClick, which hands the row type to the listener
 * stored by onClick(AlarmActionListener).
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
import com.dj.net.bean.ScheduleAlarm;

import java.util.ArrayList;
import java.util.List;

/**日程提醒适配器
 * 
 *
 */
public class ScheduleAlarmAdapter extends BaseAdapter{

	private Context context;
	/**
	 * Package-visible so AlarmItemClickListener can read the row behind a click. setAlarms refills
	 * it in place.
	 */
	List<ScheduleAlarm> alarms = new ArrayList<ScheduleAlarm>();
	/**
	 * Set through onClick. While it is null, forwarded action clicks are dropped.
	 */
	private AlarmActionListener listener;
	public ScheduleAlarmAdapter(Context context){
		this.context=context;
	}
	
	/**
	 * Called by AlarmItemClickListener once it has decided the row is active.
	 */
	void dispatchAlarmClick(String type){
		if (listener!=null) {
			listener.onTypeClick(type);
		}
	}
	
	public void setAlarms(List<ScheduleAlarm> alarms) {
		this.alarms.clear();
		this.alarms.addAll(alarms);
		// 记得在数据发生改变时通知视图更新
		notifyDataSetChanged();
	}
	
	@Override
	public int getCount() {
		return alarms.size();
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
		AlarmViewHolder holder;
		if(convertView==null){
			convertView=LayoutInflater.from(context).inflate(R.layout.fragment_alarm_listview_item, null);
			holder=new AlarmViewHolder(this);
			holder.alarmText=(TextView)convertView.findViewById(R.id.item_time_text);
			holder.advanceText=(TextView)convertView.findViewById(R.id.alarm_advance_remind_text);
			holder.statusIcon=(ImageView)convertView.findViewById(R.id.item_status_icon);
			holder.actionIcon=(ImageView)convertView.findViewById(R.id.item_action_icon);
			holder.topLine=convertView.findViewById(R.id.top_line);
			holder.bottomLine=convertView.findViewById(R.id.bottom_line);
			convertView.setTag(holder);
		}else{
			holder=(AlarmViewHolder)convertView.getTag();
		}
		
		// Only the last row shows the bottom line.
		if (position==alarms.size()-1) {
			holder.bottomLine.setVisibility(View.VISIBLE);
		}else {
			holder.bottomLine.setVisibility(View.GONE);
		}
		
		if ("time".equals(alarms.get(position).getType())) {
			// showAlarm "N" means reminders are off: a plain clock icon and no advance text. Any
			// other value counts as on.
			if("N".equals(alarms.get(position).getShowAlarm())){
				holder.statusIcon.setImageResource(R.drawable.icon_alarm_clock);
				holder.advanceText.setVisibility(View.GONE);
			}else {
				holder.statusIcon.setImageResource(R.drawable.icon_alarm_clock_selected);
				holder.advanceText.setVisibility(View.VISIBLE);
				// Builds one phrase per comma-separated advance value, each a two-character
				// prefix, the value and a two-character suffix, with a comma after every phrase
				// but the last. For example, "5,10" gives 6 + 6 = 12 characters. getmAdvAlarm must
				// not be null.
				String str=""; 
				for (int i = 0; i < alarms.get(position).getmAdvAlarm().split(",").length; i++) {
					if (i!=alarms.get(position).getmAdvAlarm().split(",").length-1) {
						str+="提前"+alarms.get(position).getmAdvAlarm().split(",")[i]+"分钟,";
					}else {
						str+="提前"+alarms.get(position).getmAdvAlarm().split(",")[i]+"分钟";
					}
				}
				// Text over 14 characters is cut to 14 plus "...". For example, "5,10,15" builds 6
				// + 7 + 6 = 19 characters and is cut, while "5,10" at 12 characters shows whole.
				if (str.length()>14) {
					holder.advanceText.setText(str.substring(0, 14)+"...");
				}else {
					holder.advanceText.setText(str);
				}
				holder.advanceText.setTextColor(context.getResources().getColor(R.color.text_middle));
			}
			
			// An empty alarm shows the no-time hint in the tip color. getAlarm must not be null.
			if(alarms.get(position).getAlarm().isEmpty()){
				holder.alarmText.setText(context.getString(R.string.alarm_no_time_content));
				holder.alarmText.setTextColor(context.getResources().getColor(R.color.text_tip));
			}else{
				holder.alarmText.setText(alarms.get(position).getAlarm());
				holder.alarmText.setTextColor(context.getResources().getColor(R.color.text_middle));
			}
			
			// The add icon appears only when there is no time and reminders are off; in every
			// other case the arrow is shown.
			if(alarms.get(position).getAlarm().isEmpty()&&"N".equals(alarms.get(position).getShowAlarm())){
				holder.actionIcon.setImageResource(R.drawable.icon_add_selectable);
			}else{
				holder.actionIcon.setImageResource(R.drawable.icon_right_arrow);
			}
		}else {
			// Rows that are not "time" always show the fixed hint. Sign "0" gives the plain status
			// icon and the add icon, and "1" to "7" each pick a status icon with the arrow.
			holder.advanceText.setVisibility(View.GONE);
			holder.alarmText.setText(context.getString(R.string.alarm_no_all_classes_content));
			holder.alarmText.setTextColor(context.getResources().getColor(R.color.text_tip));
			if("0".equals(alarms.get(position).getmSign())){
				holder.statusIcon.setImageResource(R.drawable.icon_bg_none);
				holder.actionIcon.setImageResource(R.drawable.icon_add_selectable);
			}else if ("1".equals(alarms.get(position).getmSign())) {
				holder.statusIcon.setImageResource(R.drawable.icon_bg_qita);
				holder.actionIcon.setImageResource(R.drawable.icon_right_arrow);
			}else if ("2".equals(alarms.get(position).getmSign())) {
				holder.statusIcon.setImageResource(R.drawable.icon_bg_shenghuo);
				holder.actionIcon.setImageResource(R.drawable.icon_right_arrow);
			}else if ("3".equals(alarms.get(position).getmSign())) {
				holder.statusIcon.setImageResource(R.drawable.icon_bg_shuxue);
				holder.actionIcon.setImageResource(R.drawable.icon_right_arrow);
			}else if ("4".equals(alarms.get(position).getmSign())) {
				holder.statusIcon.setImageResource(R.drawable.icon_bg_yingyu);
				holder.actionIcon.setImageResource(R.drawable.icon_right_arrow);
			}else if ("5".equals(alarms.get(position).getmSign())) {
				holder.statusIcon.setImageResource(R.drawable.icon_bg_yuedu);
				holder.actionIcon.setImageResource(R.drawable.icon_right_arrow);
			}else if ("6".equals(alarms.get(position).getmSign())) {
				holder.statusIcon.setImageResource(R.drawable.icon_bg_yuwen);
				holder.actionIcon.setImageResource(R.drawable.icon_right_arrow);
			}else if ("7".equals(alarms.get(position).getmSign())) {
				holder.statusIcon.setImageResource(R.drawable.icon_bg_xingzheng);
				holder.actionIcon.setImageResource(R.drawable.icon_right_arrow);
			}
		}
		
		// Bound on every row; AlarmItemClickListener decides whether a click is forwarded.
		holder.actionIcon.setOnClickListener(new AlarmItemClickListener(this, position));
		
		return convertView;
	}

	/**
	 * Only stores the listener that dispatchAlarmClick calls; it does not handle a click itself.
	 */
	public void onClick(AlarmActionListener listener){
		this.listener=listener;
	}
}
