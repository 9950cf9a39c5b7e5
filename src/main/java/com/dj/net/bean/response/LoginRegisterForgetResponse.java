/*
 * Holds a user's account and session data (branch, IDs, permission, session ID and status codes)
 * as a Serializable bean; nothing here validates or converts the values.
 */
package com.dj.net.bean.response;

import java.io.Serializable;

public class LoginRegisterForgetResponse implements Serializable{
	private String branchId;
	private String firstLog;//1第一次登陆 2 非第一次登陆
	/**
	 * id is an int and reads 0 when unset, unlike userId, which is a separate String field.
	 */
	private int id;
	private String isReal;//（1、禁用，2、启用）(登录接口此字段默认不返回)
	private String partyUser;
	private String permission;
	/**
	 * sessionId is kept exactly as set; nothing here clears or refreshes it.
	 */
	private String sessionId;
	private String status;//用户状态(1、待审核，2、已审核)
	private String userId;
	/**
	 * Status codes are text; compare them with "1".equals(getFirstLog()), which gives false
	 * instead of throwing when the field is null.
	 */
	public String getBranchId() {
		return branchId;
	}
	public String getFirstLog() {
		return firstLog;
	}
	public int getId() {
		return id;
	}
	public String getIsReal() {
		return isReal;
	}
	public String getPartyUser() {
		return partyUser;
	}
	public String getPermission() {
		return permission;
	}
	public String getSessionId() {
		return sessionId;
	}
	public String getStatus() {
		return status;
	}
	public String getUserId() {
		return userId;
	}
	public void setBranchId(String branchId) {
		this.branchId = branchId;
	}
	public void setFirstLog(String firstLog) {
		this.firstLog = firstLog;
	}
	public void setId(int id) {
		this.id = id;
	}
	public void setIsReal(String isReal) {
		this.isReal = isReal;
	}
	public void setPartyUser(String partyUser) {
		this.partyUser = partyUser;
	}
	public void setPermission(String permission) {
		this.permission = permission;
	}
	public void setSessionId(String sessionId) {
		this.sessionId = sessionId;
	}
	public void setStatus(String status) {
		this.status = status;
	}
	public void setUserId(String userId) {
		this.userId = userId;
	}
	
}
