/*
 * Holds one task evaluation's details: its content, star value, oprator and position, the task's
 * own fields such as title, type, requirement and times, and attached pictures. All scalars are
 * strings and start null; setPics stores the caller's list without copying.
 */
package com.dj.net.bean.response;

import com.dj.net.bean.Picture;

import java.io.Serializable;
import java.util.List;

public class TaskEvaluationDetailResponse implements Serializable {

	private String content;
	private String creator;
	private String creatorId;
	private String daily;
	private String endTime;
	/**
	 * Spelled oprator here; the getter and setter use the same spelling, so keep all three in step
	 * when renaming.
	 */
	private String oprator;
	private List<Picture> pics;
	private String position;
	/**
	 * A rating held as text; convert it, for example with Float.parseFloat, before drawing or
	 * averaging, and handle null when absent.
	 */
	private String starValue;
	/**
	 * Times stay strings; compare them only after parsing to a date type.
	 */
	private String startTime;
	private String taskId;
	private String taskRequire;
	/**
	 * Stored as raw text; no code here checks it against a set of allowed values.
	 */
	private String taskType;
	private String taskValue;
	private String title;
	
	public String getContent() {
		return content;
	}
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
	public String getOprator() {
		return oprator;
	}
	public List<Picture> getPics() {
		return pics;
	}
	public String getPosition() {
		return position;
	}
	public String getStarValue() {
		return starValue;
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
	public String getTaskType() {
		return taskType;
	}
	public String getTaskValue() {
		return taskValue;
	}
	public String getTitle() {
		return title;
	}
	public void setContent(String content) {
		this.content = content;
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
	public void setOprator(String oprator) {
		this.oprator = oprator;
	}
	public void setPics(List<Picture> pics) {
		this.pics = pics;
	}
	public void setPosition(String position) {
		this.position = position;
	}
	public void setStarValue(String starValue) {
		this.starValue = starValue;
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
