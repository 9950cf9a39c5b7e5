/*
 * Serializable record of one evaluation: its appraise time, content, name and star value. Each is
 * a string that stays null until set.
 */
package com.dj.net.bean;

import java.io.Serializable;

public class EvaluationDetail implements Serializable{

	private String appraiseTime;
	private String content;
	private String name;
	/**
	 * The star value is a string, not a number, so any rating arithmetic needs parsing by the
	 * caller.
	 */
	private String starValue;
	
	public String getAppraiseTime() {
		return appraiseTime;
	}
	public String getContent() {
		return content;
	}
	public String getName() {
		return name;
	}
	public String getStarValue() {
		return starValue;
	}
	public void setAppraiseTime(String appraiseTime) {
		this.appraiseTime = appraiseTime;
	}
	public void setContent(String content) {
		this.content = content;
	}
	public void setName(String name) {
		this.name = name;
	}
	public void setStarValue(String starValue) {
		this.starValue = starValue;
	}
}
