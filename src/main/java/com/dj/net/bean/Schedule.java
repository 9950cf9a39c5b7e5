/*
 * Serializable schedule entry that joins a task reference (id, type, state) with user and creator
 * ids, a date, title and label, plus alarm, advance-alarm, show-alarm, vibrate and valid settings.
 * Every field except scheduleId is a string. Each field has only a plain getter and setter, so
 * nothing is checked, defaulted or converted here.
 */
package com.dj.net.bean;

import java.io.Serializable;

public class Schedule implements Serializable{
	
	/**
	 * 工作日程
	 */
	private String advAlarm;
	/**
	 * The alarm, showAlarm and vibrate fields share names with those in ScheduleAlarm, but nothing
	 * in either class copies values between them.
	 */
	private String alarm;
	private String createId;
	private String date;
	private String lable;
	/**
	 * This is the only numeric field, and it reads 0 until setScheduleId is called. An id of 0
	 * therefore cannot be told apart from an unset one.
	 */
	private int scheduleId ;
	private String showAlarm;
	private String taskId;
	private String taskState;
	private String taskType;
	private String title;
	private String userId;
	/**
	 * The valid and vibrate fields are strings as well, so any flag meaning has to be read by
	 * callers.
	 */
	private String valid;
	private String vibrate;
	
	public String getAdvAlarm() {
		return advAlarm;
	}
	public String getAlarm() {
		return alarm;
	}
	public String getCreateId() {
		return createId;
	}
	public String getDate() {
		return date;
	}
	public String getLable() {
		return lable;
	}
	public int getScheduleId() {
		return scheduleId;
	}
	public String getShowAlarm() {
		return showAlarm;
	}
	public String getTaskId() {
		return taskId;
	}
	public String getTaskState() {
		return taskState;
	}
	public String getTaskType() {
		return taskType;
	}
	public String getTitle() {
		return title;
	}
	public String getUserId() {
		return userId;
	}
	public String getValid() {
		return valid;
	}
	public String getVibrate() {
		return vibrate;
	}
	public void setAdvAlarm(String advAlarm) {
		this.advAlarm = advAlarm;
	}
	public void setAlarm(String alarm) {
		this.alarm = alarm;
	}
	public void setCreateId(String createId) {
		this.createId = createId;
	}
	public void setDate(String date) {
		this.date = date;
	}
	public void setLable(String lable) {
		this.lable = lable;
	}
	public void setScheduleId(int scheduleId) {
		this.scheduleId = scheduleId;
	}
	public void setShowAlarm(String showAlarm) {
		this.showAlarm = showAlarm;
	}
	public void setTaskId(String taskId) {
		this.taskId = taskId;
	}
	public void setTaskState(String taskState) {
		this.taskState = taskState;
	}
	public void setTaskType(String taskType) {
		this.taskType = taskType;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public void setUserId(String userId) {
		this.userId = userId;
	}
	public void setValid(String valid) {
		this.valid = valid;
	}
	public void setVibrate(String vibrate) {
		this.vibrate = vibrate;
	}
}
