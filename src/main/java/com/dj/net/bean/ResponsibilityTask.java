/*
 * Serializable pair of an object title and its content text, both strings with plain getters and
 * setters.
 */
package com.dj.net.bean;

import java.io.Serializable;

public class ResponsibilityTask implements Serializable{

	private String content;
	private String objTitle;
	
	public String getContent() {
		return content;
	}
	public String getObjTitle() {
		return objTitle;
	}
	public void setContent(String content) {
		this.content = content;
	}
	public void setObjTitle(String objTitle) {
		this.objTitle = objTitle;
	}
}
