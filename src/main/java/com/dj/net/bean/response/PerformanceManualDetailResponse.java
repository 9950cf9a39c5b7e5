/*
 * Holds a ResponsibilityTask list alongside eight string fields naming a manual, its organization,
 * its object and a user. It only stores and returns values; nothing is checked or derived.
 */
package com.dj.net.bean.response;

import com.dj.net.bean.ResponsibilityTask;

import java.io.Serializable;
import java.util.List;

public class PerformanceManualDetailResponse implements Serializable{

	/**
	 * Null until setDutyList runs; the stored list is the caller's own instance, so later edits to
	 * it show through getDutyList.
	 */
	private List<ResponsibilityTask> dutyList;
	private String higherId;
	private String lowBranch;
	private String manualName;
	private String objDuty;
	private String objName;
	private String orgName;
	/**
	 * Identifiers such as orgNum and userId are kept as text, so leading zeros survive and numeric
	 * comparison needs explicit parsing.
	 */
	private String orgNum;
	private String userId;
	
	public List<ResponsibilityTask> getDutyList() {
		return dutyList;
	}
	public String getHigherId() {
		return higherId;
	}
	public String getLowBranch() {
		return lowBranch;
	}
	public String getManualName() {
		return manualName;
	}
	public String getObjDuty() {
		return objDuty;
	}
	public String getObjName() {
		return objName;
	}
	public String getOrgName() {
		return orgName;
	}
	public String getOrgNum() {
		return orgNum;
	}
	public String getUserId() {
		return userId;
	}
	public void setDutyList(List<ResponsibilityTask> dutyList) {
		this.dutyList = dutyList;
	}
	public void setHigherId(String higherId) {
		this.higherId = higherId;
	}
	public void setLowBranch(String lowBranch) {
		this.lowBranch = lowBranch;
	}
	public void setManualName(String manualName) {
		this.manualName = manualName;
	}
	public void setObjDuty(String objDuty) {
		this.objDuty = objDuty;
	}
	public void setObjName(String objName) {
		this.objName = objName;
	}
	public void setOrgName(String orgName) {
		this.orgName = orgName;
	}
	public void setOrgNum(String orgNum) {
		this.orgNum = orgNum;
	}
	public void setUserId(String userId) {
		this.userId = userId;
	}
	
}
