/*
 * Holds the details of one work-calendar task as seven strings: name, type, value, cycle type,
 * content, start time and source, each null until set.
 */
package com.dj.net.bean.response;

import java.io.Serializable;

public class WorkCalendarDetailResponse implements Serializable{

	private String taskName;
	private String taskType;
	private String taskValue;
	/**
	 * The cycle type is raw text with no allowed values checked here, so code that branches on it
	 * must handle unknown strings.
	 */
	private String cycleType;
	private String content;
	/**
	 * A string in whatever format the sender used; parse it before comparing dates.
	 */
	private String startTime;
	private String taskSrc;
	public String getTaskName() {
		return taskName;
	}
	public String getTaskType() {
		return taskType;
	}
	public String getTaskValue() {
		return taskValue;
	}
	public String getCycleType() {
		return cycleType;
	}
	public String getContent() {
		return content;
	}
	public String getStartTime() {
		return startTime;
	}
	public String getTaskSrc() {
		return taskSrc;
	}
	public void setTaskName(String taskName) {
		this.taskName = taskName;
	}
	public void setTaskType(String taskType) {
		this.taskType = taskType;
	}
	public void setTaskValue(String taskValue) {
		this.taskValue = taskValue;
	}
	public void setCycleType(String cycleType) {
		this.cycleType = cycleType;
	}
	public void setContent(String content) {
		this.content = content;
	}
	public void setStartTime(String startTime) {
		this.startTime = startTime;
	}
	public void setTaskSrc(String taskSrc) {
		this.taskSrc = taskSrc;
	}
	
	
}
