/*
 * Handles clicks on an alarm row's action icon and forwards the row's type to the adapter's
 * listener only when the row has something set.
 */
package com.dj.adapter;

import android.view.View;

class AlarmItemClickListener implements View.OnClickListener {
	
	final int position;
	final ScheduleAlarmAdapter adapter;

	AlarmItemClickListener(ScheduleAlarmAdapter adapter,int position) {
		this.adapter=adapter;
		this.position=position;
	}
	
	@Override
	public void onClick(View v) {
		// Forwards only if showAlarm is "Y", a time is set or the sign is not "0"; getAlarm must
		// not be null.
		if("Y".equals(adapter.alarms.get(position).getShowAlarm()) || !adapter.alarms.get(position).getAlarm().isEmpty() || !"0".equals(adapter.alarms.get(position).getmSign()) ){
			adapter.dispatchAlarmClick(adapter.alarms.get(position).getType());
		}
	}
}
