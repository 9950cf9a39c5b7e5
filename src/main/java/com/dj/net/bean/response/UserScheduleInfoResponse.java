/*
 * Groups two IDs, three flags kept as "0"/"1" strings and a date array; it only stores values and
 * checks none of them.
 */
package com.dj.net.bean.response;

import java.io.Serializable;

public class UserScheduleInfoResponse implements Serializable {

	private String branchId; //用户所属于的基层组织设置ID
	private String isReal;	//用户实名认证状态	0未认证	1已认证
	private String organizeId;//责任档案中的组织生活设置款内容ID,当用户所属组织生活会地址，会议主持人，组织生活的描写>=2的时候，根据该ID来查看责任档案中的组织生活设置
	/**
	 * Test these flags with "1".equals(...), which also treats null as false, instead of parsing
	 * them to integers.
	 */
	private String partyUser; //支部达人标识，==1该用户享有特权。==0：该用户不享有特权
	private String permission;//晴雨表投票权限	有=1	无=0
	/**
	 * The getter hands out this same array and the setter stores the caller's array, so element
	 * edits on either side change this object.
	 */
	private String[] schDate; //工作日历中被设置过的日期
	
	public String getBranchId() {
		return branchId;
	}
	public String getIsReal() {
		return isReal;
	}
	public String getOrganizeId() {
		return organizeId;
	}
	public String getPartyUser() {
		return partyUser;
	}
	public String getPermission() {
		return permission;
	}
	public String[] getSchDate() {
		return schDate;
	}
	public void setBranchId(String branchId) {
		this.branchId = branchId;
	}
	public void setIsReal(String isReal) {
		this.isReal = isReal;
	}
	public void setOrganizeId(String organizeId) {
		this.organizeId = organizeId;
	}
	public void setPartyUser(String partyUser) {
		this.partyUser = partyUser;
	}
	public void setPermission(String permission) {
		this.permission = permission;
	}
	public void setSchDate(String[] schDate) {
		this.schDate = schDate;
	}
	
}
