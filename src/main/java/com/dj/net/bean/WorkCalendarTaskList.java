/*
 * Serializable group of WorkCalendarTask entries, with its own count and cycle type strings.
 */
package com.dj.net.bean;

import java.io.Serializable;
import java.util.List;

public class WorkCalendarTaskList implements Serializable{

	private String count;
	private String cycleType;
	/**
	 * The field is named TaskList with a capital T, but its accessors are getTaskList and
	 * setTaskList. The setter stores the caller's list itself, not a copy.
	 */
	private List<WorkCalendarTask> TaskList;
	
	public String getCount() {
		return count;
	}
	public String getCycleType() {
		return cycleType;
	}
	public List<WorkCalendarTask> getTaskList() {
		return TaskList;
	}
	public void setCount(String count) {
		this.count = count;
	}
	public void setCycleType(String cycleType) {
		this.cycleType = cycleType;
	}
	public void setTaskList(List<WorkCalendarTask> taskList) {
		TaskList = taskList;
	}
}
