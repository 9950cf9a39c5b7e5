/*
 * Holds the full details of one task: its creator, timing, requirements, type, state and value,
 * its pictures, and three separate lists of TaskEvaluation entries. Every scalar, including counts
 * and the coded state and type, is a String, so callers parse or compare text. Fields start null
 * and the setters store references without copying.
 */
package com.dj.net.bean.response;

import com.dj.net.bean.Picture;
import com.dj.net.bean.TaskEvaluation;

import java.io.Serializable;
import java.util.List;

public class TaskDetailResponse implements Serializable{

	private String creator;
	private String creatorId;
	private String daily;
	private String endTime;
	/**
	 * Leader, other and self evaluations share the TaskEvaluation type but are kept in separate
	 * lists, so each must be set on its own; one being null says nothing about the others.
	 */
	private List<TaskEvaluation> leaderEvaluate;
	private String number;
	private List<TaskEvaluation> otherEvaluate;
	private String participant;
	/**
	 * Picture list for the task; null until setPics runs.
	 */
	private List<Picture> pics;
	/**
	 * A count held as text; parse it before doing arithmetic, and guard against null or
	 * non-numeric values.
	 */
	private String praises;
	private String rows;// 每页数据条数
	private List<TaskEvaluation> selfEvaluate;
	/**
	 * Start and end times are plain strings with no format enforced here, so ordering or date
	 * maths needs explicit parsing.
	 */
	private String startTime;
	private String taskId;// 任务编号
	private String taskRequire;
	private String taskSrc;
	/**
	 * Compare codes as strings, for example "2".equals(getTaskState()); == would compare
	 * references, not content.
	 */
	private String taskState;// 任务状态 1 未开始，2 进行中，3完成
	private String taskType;// 0 分配， 1 自建
	private String taskValue;
	private String title;
	
	public String getCreator() {
		return creator;
	}
	public String getCreatorId() {
		return creatorId;
	}
	public String getDaily() {
		return daily;
	}
	public String getEndTime() {
		return endTime;
	}
	public List<TaskEvaluation> getLeaderEvaluate() {
		return leaderEvaluate;
	}
	public String getNumber() {
		return number;
	}
	public List<TaskEvaluation> getOtherEvaluate() {
		return otherEvaluate;
	}
	public String getParticipant() {
		return participant;
	}
	public List<Picture> getPics() {
		return pics;
	}
	public String getPraises() {
		return praises;
	}
	public String getRows() {
		return rows;
	}
	public List<TaskEvaluation> getSelfEvaluate() {
		return selfEvaluate;
	}
	public String getStartTime() {
		return startTime;
	}
	public String getTaskId() {
		return taskId;
	}
	public String getTaskRequire() {
		return taskRequire;
	}
	public String getTaskSrc() {
		return taskSrc;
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
	public void setCreator(String creator) {
		this.creator = creator;
	}
	public void setCreatorId(String creatorId) {
		this.creatorId = creatorId;
	}
	public void setDaily(String daily) {
		this.daily = daily;
	}
	public void setEndTime(String endTime) {
		this.endTime = endTime;
	}
	public void setLeaderEvaluate(List<TaskEvaluation> leaderEvaluate) {
		this.leaderEvaluate = leaderEvaluate;
	}
	public void setNumber(String number) {
		this.number = number;
	}
	public void setOtherEvaluate(List<TaskEvaluation> otherEvaluate) {
		this.otherEvaluate = otherEvaluate;
	}
	public void setParticipant(String participant) {
		this.participant = participant;
	}
	public void setPics(List<Picture> pics) {
		this.pics = pics;
	}
	public void setPraises(String praises) {
		this.praises = praises;
	}
	public void setRows(String rows) {
		this.rows = rows;
	}
	public void setSelfEvaluate(List<TaskEvaluation> selfEvaluate) {
		this.selfEvaluate = selfEvaluate;
	}
	public void setStartTime(String startTime) {
		this.startTime = startTime;
	}
	public void setTaskId(String taskId) {
		this.taskId = taskId;
	}
	public void setTaskRequire(String taskRequire) {
		this.taskRequire = taskRequire;
	}
	public void setTaskSrc(String taskSrc) {
		this.taskSrc = taskSrc;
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
