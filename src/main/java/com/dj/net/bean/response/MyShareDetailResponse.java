/*
 * A serializable detail of one share: title, type, content, pictures, status and grade, all kept
 * as strings with no parsing.
 */
package com.dj.net.bean.response;

import java.io.Serializable;

/**
 * 分享详情，pictures 为逗号分隔的图片路径
 */
public class MyShareDetailResponse implements Serializable {

	private String title;
	private String type;
	private String content;
	/**
	 * Only the raw comma-separated text is kept; splitting it into paths, and handling null or an
	 * empty string, is left to the reader.
	 */
	private String pictures;
	private String status;
	private String grade;

	public String getTitle() {
		return title;
	}
	public String getType() {
		return type;
	}
	public String getContent() {
		return content;
	}
	public String getPictures() {
		return pictures;
	}
	public String getStatus() {
		return status;
	}
	public String getGrade() {
		return grade;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public void setType(String type) {
		this.type = type;
	}
	public void setContent(String content) {
		this.content = content;
	}
	public void setPictures(String pictures) {
		this.pictures = pictures;
	}
	public void setStatus(String status) {
		this.status = status;
	}
	public void setGrade(String grade) {
		this.grade = grade;
	}
}
