/*
 * Holds one debriefing report's id, title, author, creation time and link. All are strings with no
 * parsing, so the time is never checked as a date. It is Serializable for Bundle or Intent use.
 */
package com.dj.net.bean;

import java.io.Serializable;

/**
 * 述职报告
 */
public class DebriefingList implements Serializable {

	private String id;
	private String title;
	private String userName;
	private String createTime;
	private String url;

	public String getId() {
		return id;
	}
	public String getTitle() {
		return title;
	}
	public String getUserName() {
		return userName;
	}
	public String getCreateTime() {
		return createTime;
	}
	public String getUrl() {
		return url;
	}
	public void setId(String id) {
		this.id = id;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public void setUserName(String userName) {
		this.userName = userName;
	}
	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}
	public void setUrl(String url) {
		this.url = url;
	}
}
