/*
 * Describes the newest alarm, with its time, branch, numeric IDs, text and an enabled flag, as a
 * Serializable bean.
 */
package com.dj.net.bean.response;

import java.io.Serializable;

/**最新的闹钟数据
 * 
 *
 */
public class GetLatestAlarmResponse implements Serializable{
	
	private String alarmTime;// 时间闹钟生成的时间戳
	private String branchId;//分支Id
	/**
	 * id and schId are ints, so an unset value reads as 0 rather than null.
	 */
	private int id;
	private int schId;
	private String taskName;// 闹钟内容
	/**
	 * As a char, the flag holds the characters '1' or '2', and an unset flag is the zero char;
	 * getVilid() == 1 is false for '1', whose code is 49, so compare with '1'.
	 */
	private char vilid;// 闹钟是否启用(1:是 2:否)
	public String getAlarmTime() {
		return alarmTime;
	}
	public String getBranchId() {
		return branchId;
	}
	public int getId() {
		return id;
	}
	public int getSchId() {
		return schId;
	}
	public String getTaskName() {
		return taskName;
	}
	public char getVilid() {
		return vilid;
	}
	public void setAlarmTime(String alarmTime) {
		this.alarmTime = alarmTime;
	}
	public void setBranchId(String branchId) {
		this.branchId = branchId;
	}
	public void setId(int id) {
		this.id = id;
	}
	public void setSchId(int schId) {
		this.schId = schId;
	}
	public void setTaskName(String taskName) {
		this.taskName = taskName;
	}
	public void setVilid(char vilid) {
		this.vilid = vilid;
	}

	
	

}
