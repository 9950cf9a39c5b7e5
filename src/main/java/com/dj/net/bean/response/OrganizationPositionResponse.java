/*
 * Holds one page of OrganizationPosition entries plus paging counts; it implements Serializable
 * directly instead of extending BaseResponse, so it carries no inherited fields.
 */
package com.dj.net.bean.response;

import com.dj.net.bean.OrganizationPosition;

import java.io.Serializable;
import java.util.List;

public class OrganizationPositionResponse implements Serializable{

	/**
	 * Null until set; the setter keeps the caller's list reference rather than a copy.
	 */
	private List<OrganizationPosition> nearorgList;
	private String  rows;// 每页数据条数
	private String  totalPages;// 总页数
	
	public List<OrganizationPosition> getNearorgList() {
		return nearorgList;
	}
	public String getRows() {
		return rows;
	}
	public String getTotalPages() {
		return totalPages;
	}
	public void setNearorgList(List<OrganizationPosition> nearorgList) {
		this.nearorgList = nearorgList;
	}
	public void setRows(String rows) {
		this.rows = rows;
	}
	public void setTotalPages(String totalPages) {
		this.totalPages = totalPages;
	}

}
