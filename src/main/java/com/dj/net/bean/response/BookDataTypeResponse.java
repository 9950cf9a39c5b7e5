/*
 * Describes one book by cover, name, ID, summary and uploader ID, as a Serializable bean with
 * accessors.
 */
package com.dj.net.bean.response;

import java.io.Serializable;

/**书本信息
 * 
 *
 */
public class BookDataTypeResponse implements Serializable{
	
	/**
	 * The fields are public, so they can be read or changed directly as well as through the
	 * getters and setters, which do nothing extra.
	 */
	public String bookFace;//书的封面名称
	public String bookName;//书的名字
	public String id;//书ID
	public String note;//书摘要
	public String uploadUserId;//上传书的用户ID
	public String getBookFace() {
		return bookFace;
	}
	public String getBookName() {
		return bookName;
	}
	public String getId() {
		return id;
	}
	public String getNote() {
		return note;
	}
	public String getUploadUserId() {
		return uploadUserId;
	}
	public void setBookFace(String bookFace) {
		this.bookFace = bookFace;
	}
	public void setBookName(String bookName) {
		this.bookName = bookName;
	}
	public void setId(String id) {
		this.id = id;
	}
	public void setNote(String note) {
		this.note = note;
	}
	public void setUploadUserId(String uploadUserId) {
		this.uploadUserId = uploadUserId;
	}
	
	
	
}
