/*
 * Holds one recommended article's title, author name, time and link as plain strings, null until
 * set. It is Serializable so it can travel in a Bundle or Intent.
 */
package com.dj.net.bean;

import java.io.Serializable;

/**
 * 推荐文章
 */
public class Article implements Serializable {

	private String title;
	private String userName;
	private String time;
	private String url;

	public String getTitle() {
		return title;
	}
	public String getUserName() {
		return userName;
	}
	public String getTime() {
		return time;
	}
	public String getUrl() {
		return url;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public void setUserName(String userName) {
		this.userName = userName;
	}
	public void setTime(String time) {
		this.time = time;
	}
	public void setUrl(String url) {
		this.url = url;
	}
}
