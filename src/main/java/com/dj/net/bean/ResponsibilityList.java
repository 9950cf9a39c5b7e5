/*
 * Serializable entry for one manual, holding its manual name, creating person and creation time,
 * all as strings.
 */
package com.dj.net.bean;

import java.io.Serializable;

public class ResponsibilityList implements Serializable{

	private String createPeo;
	/**
	 * The creation time is stored as given, with no date parsing or format check.
	 */
	private String createTime;
	private String manualName;
	
	public String getCreatePeo() {
		return createPeo;
	}
	public String getCreateTime() {
		return createTime;
	}
	public String getManualName() {
		return manualName;
	}
	public void setCreatePeo(String createPeo) {
		this.createPeo = createPeo;
	}
	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}
	public void setManualName(String manualName) {
		this.manualName = manualName;
	}
}
