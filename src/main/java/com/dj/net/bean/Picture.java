/*
 * Serializable pair of a picture id and its URL, both strings. StaffList and Task hold lists of
 * these.
 */
package com.dj.net.bean;

import java.io.Serializable;

public class Picture implements Serializable{

	private String picId;  
	private String picUrl;
	
	public String getPicId() {
		return picId;
	}
	public String getPicUrl() {
		return picUrl;
	}
	public void setPicId(String picId) {
		this.picId = picId;
	}
	public void setPicUrl(String picUrl) {
		this.picUrl = picUrl;
	}
}
