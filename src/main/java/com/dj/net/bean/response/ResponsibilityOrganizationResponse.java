/*
 * Holds one page of organization entries as plain strings, not bean objects, together with the
 * rows and totalPages paging values.
 */
package com.dj.net.bean.response;

import java.io.Serializable;
import java.util.List;

public class ResponsibilityOrganizationResponse implements Serializable{

	/**
	 * Null until setOrganizeList runs; the list is stored by reference.
	 */
	private List<String> organizeList;
	private String rows;
	private String totalPages;
	
	public List<String> getOrganizeList() {
		return organizeList;
	}
	public String getRows() {
		return rows;
	}
	public String getTotalPages() {
		return totalPages;
	}
	public void setOrganizeList(List<String> organizeList) {
		this.organizeList = organizeList;
	}
	public void setRows(String rows) {
		this.rows = rows;
	}
	public void setTotalPages(String totalPages) {
		this.totalPages = totalPages;
	}
	
	
	
}
