/*
 * Holds one share's id, title, type, status and picture list as plain strings. Type and status are
 * not checked against any set of values, and callers must split pictures themselves; Serializable.
 */
package com.dj.net.bean;

import java.io.Serializable;

/**
 * 我的分享，pictures 为逗号分隔的图片路径
 */
public class MyShare implements Serializable {

	private String id;
	private String title;
	private String type;
	private String status;
	private String pictures;

	public String getId() {
		return id;
	}
	public String getTitle() {
		return title;
	}
	public String getType() {
		return type;
	}
	public String getStatus() {
		return status;
	}
	public String getPictures() {
		return pictures;
	}
	public void setId(String id) {
		this.id = id;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public void setType(String type) {
		this.type = type;
	}
	public void setStatus(String status) {
		this.status = status;
	}
	public void setPictures(String pictures) {
		this.pictures = pictures;
	}
}
