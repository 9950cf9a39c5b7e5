/*
 * Serializable record of one staff task entry that combines task details (id, title, type, state,
 * value, requirement, cycle type, start and end time) with appeal details, leave details and a
 * list of leave pictures. Every value except leavePics is a string. Each field has only a plain
 * getter and setter, so this class performs no checks, defaults or conversions, and every field
 * reads null until set.
 */
package com.dj.net.bean;

import java.io.Serializable;
import java.util.List;

public class StaffList implements Serializable{

	/**
	 * The five appeal fields are kept as separate strings, and nothing here keeps them consistent
	 * with each other.
	 */
	private String appeal;
	private String appealReason;
	private String appealReply;
	private String appealResult;
	private String appealState;
	private String branchId;
	/**
	 * createId and branchId are plain strings, and no lookup or validation is done on them.
	 */
	private String createId;
	private String cycleType;
	/**
	 * Unlike the datas fields in GroupPosition and PersonalAchievement, this one is a plain
	 * string, not a list.
	 */
	private String datas;
	private String endTime;
	/**
	 * Stored as a string with no default, so it reads null until set.
	 */
	private String firstView;
	/**
	 * The leave fields follow the same pattern as the appeal fields, with leavePics adding a list
	 * of Picture entries.
	 */
	private String leave;
	private List<Picture> leavePics;
	private String leaveReason;
	private String leaveReply;
	private String leaveResult;
	private String leaveState;
	private String name;
	private String startTime;
	private String taskId;
	private String taskPersonId;
		
	private String taskRequire;
	private String taskState;
	private String taskType;
	/**
	 * The task value is a string, as in PersonalTaskDetail and Task, so numeric use needs parsing
	 * by callers.
	 */
	private String taskValue;
	private String title;

	public String getAppeal() {
		return appeal;
	}
	public String getAppealReason() {
		return appealReason;
	}
	public String getAppealReply() {
		return appealReply;
	}
	public String getAppealResult() {
		return appealResult;
	}
	public String getAppealState() {
		return appealState;
	}
	public String getBranchId() {
		return branchId;
	}
	public String getCreateId() {
		return createId;
	}
	public String getCycleType() {
		return cycleType;
	}
	public String getDatas() {
		return datas;
	}
	public String getEndTime() {
		return endTime;
	}
	public String getFirstView() {
		return firstView;
	}
	public String getLeave() {
		return leave;
	}

	/**
	 * Returns the stored list itself, not a copy, so changes made through it affect this object.
	 */
	public List<Picture> getLeavePics() {
		return leavePics;
	}
	public String getLeaveReason() {
		return leaveReason;
	}

	public String getLeaveReply() {
		return leaveReply;
	}
	public String getLeaveResult() {
		return leaveResult;
	}
	public String getLeaveState() {
		return leaveState;
	}

	public String getName() {
		return name;
	}
	public String getStartTime() {
		return startTime;
	}
	public String getTaskId() {
		return taskId;
	}
	public String getTaskPersonId() {
		return taskPersonId;
	}
	public String getTaskRequire() {
		return taskRequire;
	}
	public String getTaskState() {
		return taskState;
	}
	public String getTaskType() {
		return taskType;
	}
	public String getTaskValue() {
		return taskValue;
	}
	public String getTitle() {
		return title;
	}
	public void setAppeal(String appeal) {
		this.appeal = appeal;
	}
	public void setAppealReason(String appealReason) {
		this.appealReason = appealReason;
	}
	public void setAppealReply(String appealReply) {
		this.appealReply = appealReply;
	}
	public void setAppealResult(String appealResult) {
		this.appealResult = appealResult;
	}
	public void setAppealState(String appealState) {
		this.appealState = appealState;
	}
	public void setBranchId(String branchId) {
		this.branchId = branchId;
	}
	public void setCreateId(String createId) {
		this.createId = createId;
	}
	public void setCycleType(String cycleType) {
		this.cycleType = cycleType;
	}
	public void setDatas(String datas) {
		this.datas = datas;
	}
	public void setEndTime(String endTime) {
		this.endTime = endTime;
	}
	public void setFirstView(String firstView) {
		this.firstView = firstView;
	}
	public void setLeave(String leave) {
		this.leave = leave;
	}
	/**
	 * Keeps the caller's list reference, so later edits to that list show up through getLeavePics.
	 */
	public void setLeavePics(List<Picture> leavePics) {
		this.leavePics = leavePics;
	}
	public void setLeaveReason(String leaveReason) {
		this.leaveReason = leaveReason;
	}
	public void setLeaveReply(String leaveReply) {
		this.leaveReply = leaveReply;
	}
	public void setLeaveResult(String leaveResult) {
		this.leaveResult = leaveResult;
	}
	public void setLeaveState(String leaveState) {
		this.leaveState = leaveState;
	}
	public void setName(String name) {
		this.name = name;
	}
	public void setStartTime(String startTime) {
		this.startTime = startTime;
	}
	public void setTaskId(String taskId) {
		this.taskId = taskId;
	}
	public void setTaskPersonId(String taskPersonId) {
		this.taskPersonId = taskPersonId;
	}
	public void setTaskRequire(String taskRequire) {
		this.taskRequire = taskRequire;
	}
	public void setTaskState(String taskState) {
		this.taskState = taskState;
	}
	public void setTaskType(String taskType) {
		this.taskType = taskType;
	}
	public void setTaskValue(String taskValue) {
		this.taskValue = taskValue;
	}
	public void setTitle(String title) {
		this.title = title;
	}
}
