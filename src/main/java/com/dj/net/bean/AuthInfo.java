/*
 * Holds a user's real-name verification data: ID number, name, organizations and ID picture. All
 * are unvalidated strings, null until set, and the class is Serializable so it fits in a Bundle or
 * Intent.
 */
package com.dj.net.bean;

import java.io.Serializable;

/**
 * 实名认证信息
 */
public class AuthInfo implements Serializable {

	private String idNo;
	private String userName;
	private String organizes;
	private String idPic;

	public String getIdNo() {
		return idNo;
	}
	public String getUserName() {
		return userName;
	}
	public String getOrganizes() {
		return organizes;
	}
	public String getIdPic() {
		return idPic;
	}
	public void setIdNo(String idNo) {
		this.idNo = idNo;
	}
	public void setUserName(String userName) {
		this.userName = userName;
	}
	public void setOrganizes(String organizes) {
		this.organizes = organizes;
	}
	public void setIdPic(String idPic) {
		this.idPic = idPic;
	}
}
