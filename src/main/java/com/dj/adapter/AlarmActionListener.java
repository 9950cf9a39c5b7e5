/*
 * Receives the type string of an alarm row whose action icon was clicked in ScheduleAlarmAdapter.
 */
package com.dj.adapter;

public interface AlarmActionListener {
	
	void onTypeClick(String type);
}
