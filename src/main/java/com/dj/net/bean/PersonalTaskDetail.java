/*
 * Serializable record of one task line, holding its title, status, value and finish time. Each is
 * a string with a plain getter and setter.
 */
package com.dj.net.bean;

import java.io.Serializable;

public class PersonalTaskDetail implements Serializable{
	
	/**
	 * 我的绩效得分情况  实体
	 */
	private String finishTime;
	private String taskStatus;
	private String taskTitle;
	/**
	 * The task value is held as a string, so summing values across entries needs parsing by the
	 * caller.
	 */
	private String taskValue;
	
	public String getFinishTime() {
		return finishTime;
	}
	public String getTaskStatus() {
		return taskStatus;
	}
	public String getTaskTitle() {
		return taskTitle;
	}
	public String getTaskValue() {
		return taskValue;
	}
	public void setFinishTime(String finishTime) {
		this.finishTime = finishTime;
	}
	public void setTaskStatus(String taskStatus) {
		this.taskStatus = taskStatus;
	}
	public void setTaskTitle(String taskTitle) {
		this.taskTitle = taskTitle;
	}
	public void setTaskValue(String taskValue) {
		this.taskValue = taskValue;
	}
}
