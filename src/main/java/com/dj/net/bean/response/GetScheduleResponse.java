/*
 * Carries one day's Schedule entries, null until setSchedules stores the caller's list itself.
 */
package com.dj.net.bean.response;

import com.dj.net.bean.Schedule;

import java.io.Serializable;
import java.util.List;

/**
 * 某天的日程
 */
public class GetScheduleResponse implements Serializable {

	private List<Schedule> schedules;

	public List<Schedule> getSchedules() {
		return schedules;
	}
	public void setSchedules(List<Schedule> schedules) {
		this.schedules = schedules;
	}
}
