/*
 * A serializable chapter entry holding id, name, read state and upload chapter, all as strings.
 */
package com.dj.net.bean.response;

import java.io.Serializable;

/**
 * 章节，state 0 未读 1 已读
 */
public class SectionDataResponse implements Serializable {

	private String id;
	private String chapterName;
	/**
	 * The state is text, so compare it with "0" or "1" as strings; null or any other value matches
	 * neither.
	 */
	private String state;
	private String uploadChapter;

	public String getId() {
		return id;
	}
	public String getChapterName() {
		return chapterName;
	}
	public String getState() {
		return state;
	}
	public String getUploadChapter() {
		return uploadChapter;
	}
	public void setId(String id) {
		this.id = id;
	}
	public void setChapterName(String chapterName) {
		this.chapterName = chapterName;
	}
	public void setState(String state) {
		this.state = state;
	}
	public void setUploadChapter(String uploadChapter) {
		this.uploadChapter = uploadChapter;
	}
}
