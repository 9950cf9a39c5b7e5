/*
 * Serializable entry for one work calendar task, holding an id, task name, task source, start
 * time, cycle type and count. Each is a string with plain accessors. WorkCalendarTaskList holds a
 * list of these entries alongside its own count and cycle type.
 */
package com.dj.net.bean;

import java.io.Serializable;

public class WorkCalendarTask implements Serializable {

	//工作日历
	private String count;
	private String cycleType;
	private String id;
	/**
	 * The start time is stored as given, with no date parsing or format check.
	 */
	private String startTime;
	private String taskName;
	private String taskSrc;
		
	public String getCount() {
		return count;
	}
	public String getCycleType() {
		return cycleType;
	}
	public String getId() {
		return id;
	}
	public String getStartTime() {
		return startTime;
	}
	public String getTaskName() {
		return taskName;
	}
	public String getTaskSrc() {
		return taskSrc;
	}
	public void setCount(String count) {
		this.count = count;
	}
	public void setCycleType(String cycleType) {
		this.cycleType = cycleType;
	}
	public void setId(String id) {
		this.id = id;
	}
	public void setStartTime(String startTime) {
		this.startTime = startTime;
	}
	public void setTaskName(String taskName) {
		this.taskName = taskName;
	}
	public void setTaskSrc(String taskSrc) {
		this.taskSrc = taskSrc;
	}
}
