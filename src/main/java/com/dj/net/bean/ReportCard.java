/*
 * Serializable ranking row for one user, holding the user id, name, head URL, rank and total
 * value. Each is a string read and written through plain accessors.
 */
package com.dj.net.bean;

import java.io.Serializable;

public class ReportCard implements Serializable{

	private String headUrl;
	private String name;
	/**
	 * Rank and total value are strings, so sorting rows needs the caller to parse them; comparing
	 * the raw strings orders them as text.
	 */
	private String rank;
	private String totalValue;
	private String userId;
	
	public String getHeadUrl() {
		return headUrl;
	}
	public String getName() {
		return name;
	}
	public String getRank() {
		return rank;
	}
	public String getTotalValue() {
		return totalValue;
	}
	public String getUserId() {
		return userId;
	}
	public void setHeadUrl(String headUrl) {
		this.headUrl = headUrl;
	}
	public void setName(String name) {
		this.name = name;
	}
	public void setRank(String rank) {
		this.rank = rank;
	}
	public void setTotalValue(String totalValue) {
		this.totalValue = totalValue;
	}
	public void setUserId(String userId) {
		this.userId = userId;
	}
}
