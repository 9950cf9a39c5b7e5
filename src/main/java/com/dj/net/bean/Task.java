/*
 * Serializable task record with task details, creator and assignee, appeal and leave data, leave
 * pictures, remaining days and a choose flag. Most accessors only read or write their field.
 * getEndTime and getTitle differ: when StringUtils.isEmpty reports the value as empty, they store
 * the empty string back into the field before returning it. choose starts false, and every other
 * field reads null until set.
 */
package com.dj.net.bean;

import com.dj.utils.StringUtils;

import java.io.Serializable;
import java.util.List;

public class Task implements Serializable{

	/**
	 * 任务单实体
	 */
	private String appeal;
	/**
	 * The appeal fields match StaffList's by name and type, but nothing here converts between the
	 * two classes.
	 */
	private String appealReason;
	private String appealReply;
	private String appealResult;
	private String appealState;
	private String creator;
	private String creatorId;
	private String cycleType;
	private String endTime;
	private String first;
	/**
	 * Both getLeavePics and setLeavePics hand over the list reference itself, not a copy, so edits
	 * on either side change this task's pictures.
	 */
	private List<Picture> leavePics;
	private String leaveReason;
	private String leaveReply;
	private String leaveResult;
	private String leaveState;
	/**
	 * remainDay is a string, so any day arithmetic needs parsing by callers.
	 */
	private String remainDay;
	
	private String startTime;
	private String taskId;
	private String taskPerson;
	
	private String taskPersonId;
	private String taskRequire;
	private String taskState;
	private String taskType;
	private String taskValue;
	private String title;
	
	/**
	 * Starts false, not null, so a new task reads as unchosen. setChoose can still store null,
	 * which getChoose then returns.
	 */
	private Boolean choose = false;
	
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
	public Boolean getChoose() {
		return choose;
	}
	public String getCreator() {
		return creator;
	}
	public String getCreatorId() {
		return creatorId;
	}
	public String getCycleType() {
		return cycleType;
	}
	public String getEndTime() {
		// This getter writes to the field. An endTime that StringUtils.isEmpty reports as empty is
		// overwritten with the empty string and kept, so serializing after a call stores the empty
		// string.
		if(StringUtils.isEmpty(endTime)){
			endTime = "";
		}
 		return endTime;
	}
	
	public String getFirst() {
		return first;
	}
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
	public String getRemainDay() {
		return remainDay;
	}
	public String getStartTime() {
		return startTime;
	}
	public String getTaskId() {
		return taskId;
	}
	public String getTaskPerson() {
		return taskPerson;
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
		// Follows the same pattern as getEndTime: an empty title is written back as the empty
		// string, so the first call can change the field.
		if(StringUtils.isEmpty(title)){
			title = "";
		}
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
	public void setChoose(Boolean choose) {
		this.choose = choose;
	}
	public void setCreator(String creator) {
		this.creator = creator;
	}
	public void setCreatorId(String creatorId) {
		this.creatorId = creatorId;
	}
	public void setCycleType(String cycleType) {
		this.cycleType = cycleType;
	}
	/**
	 * Stores the value exactly as given. The empty-string replacement happens only later, when
	 * getEndTime reads it.
	 */
	public void setEndTime(String endTime) {
		this.endTime = endTime;
	}
	public void setFirst(String first) {
		this.first = first;
	}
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
	public void setRemainDay(String remainDay) {
		this.remainDay = remainDay;
	}
	public void setStartTime(String startTime) {
		this.startTime = startTime;
	}
	public void setTaskId(String taskId) {
		this.taskId = taskId;
	}
	public void setTaskPerson(String taskPerson) {
		this.taskPerson = taskPerson;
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
	/**
	 * Likewise stores the raw value, and getTitle does the replacement on read.
	 */
	public void setTitle(String title) {
		this.title = title;
	}
}
