/*
 * Holds one branch's id and name and whether it is selected. The flag starts false and is a boxed
 * Boolean, so it can also be set to null; Serializable for Bundle or Intent use.
 */
package com.dj.net.bean;

import java.io.Serializable;

/**
 * 组织下的支部，select 为是否选中
 */
public class ChildPosition implements Serializable {

	private String branchId;
	private String branchName;
	private Boolean select = false;

	public String getBranchId() {
		return branchId;
	}
	public String getBranchName() {
		return branchName;
	}
	public Boolean getSelect() {
		return select;
	}
	public void setBranchId(String branchId) {
		this.branchId = branchId;
	}
	public void setBranchName(String branchName) {
		this.branchName = branchName;
	}
	public void setSelect(Boolean select) {
		this.select = select;
	}
}
