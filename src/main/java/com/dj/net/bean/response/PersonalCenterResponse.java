/*
 * Holds six string fields for a user's profile: card and ID numbers, head URL, real-name flag,
 * name and phone, each null until set.
 */
package com.dj.net.bean.response;

import java.io.Serializable;

public class PersonalCenterResponse implements Serializable{

	private String cardNo;
	private String headUrl;
	private String idNo;
	/**
	 * Held as a string flag; compare it with equals, since == on strings checks identity rather
	 * than content.
	 */
	private String isReal;
	private String name;
	private String phone;
	
	public String getCardNo() {
		return cardNo;
	}
	public String getHeadUrl() {
		return headUrl;
	}
	public String getIdNo() {
		return idNo;
	}
	public String getIsReal() {
		return isReal;
	}
	public String getName() {
		return name;
	}
	public String getPhone() {
		return phone;
	}
	public void setCardNo(String cardNo) {
		this.cardNo = cardNo;
	}
	public void setHeadUrl(String headUrl) {
		this.headUrl = headUrl;
	}
	public void setIdNo(String idNo) {
		this.idNo = idNo;
	}
	public void setIsReal(String isReal) {
		this.isReal = isReal;
	}
	public void setName(String name) {
		this.name = name;
	}
	public void setPhone(String phone) {
		this.phone = phone;
	}
	
	
}
