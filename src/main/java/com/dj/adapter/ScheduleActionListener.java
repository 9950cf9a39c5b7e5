/*
 * Receives the position and title of a schedule row that was long-clicked.
 */
package com.dj.adapter;

public interface ScheduleActionListener{

	void onItemAction(int position,String taskName);

}
