/*
 * Holds one evaluation's author name and text as strings, null until set; Serializable for Bundle
 * or Intent transport.
 */
package com.dj.net.bean;

import java.io.Serializable;

/**
 * 述职评价
 */
public class DebriefingEvaluation implements Serializable {

	private String userName;
	private String content;

	public String getUserName() {
		return userName;
	}
	public String getContent() {
		return content;
	}
	public void setUserName(String userName) {
		this.userName = userName;
	}
	public void setContent(String content) {
		this.content = content;
	}
}
