/*
 * Holds one notice: its type, title, creation time, content and keyword, plus task fields, first
 * and creatorId. Every field is a String with no parsing or checking, so ids and states that look
 * numeric keep their text form and must be compared as strings. It is Serializable so a notice can
 * pass in a Bundle or Intent, and its fields stay null until set.
 */
package com.dj.net.bean;

import java.io.Serializable;

/**
 * 通知
 */
public class Notice implements Serializable {

	private String type;
	private String title;
	private String createTime;
	private String content;
	private String keyWord;
	/**
	 * The task fields are independent of type; nothing here ties them together or requires them.
	 */
	private String taskType;
	private String taskState;
	private String taskId;
	private String first;
	private String creatorId;

	public String getType() {
		return type;
	}
	public String getTitle() {
		return title;
	}
	public String getCreateTime() {
		return createTime;
	}
	public String getContent() {
		return content;
	}
	public String getKeyWord() {
		return keyWord;
	}
	public String getTaskType() {
		return taskType;
	}
	public String getTaskState() {
		return taskState;
	}
	public String getTaskId() {
		return taskId;
	}
	public String getFirst() {
		return first;
	}
	public String getCreatorId() {
		return creatorId;
	}
	public void setType(String type) {
		this.type = type;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}
	public void setContent(String content) {
		this.content = content;
	}
	public void setKeyWord(String keyWord) {
		this.keyWord = keyWord;
	}
	public void setTaskType(String taskType) {
		this.taskType = taskType;
	}
	public void setTaskState(String taskState) {
		this.taskState = taskState;
	}
	public void setTaskId(String taskId) {
		this.taskId = taskId;
	}
	public void setFirst(String first) {
		this.first = first;
	}
	public void setCreatorId(String creatorId) {
		this.creatorId = creatorId;
	}
}
