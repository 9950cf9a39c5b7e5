/*
 * Holds one page of ResponsibilityList entries with string paging counts, implementing
 * Serializable directly rather than extending BaseResponse.
 */
package com.dj.net.bean.response;

import com.dj.net.bean.ResponsibilityList;

import java.io.Serializable;
import java.util.List;

public class ResponsibilityListResponse implements Serializable{

	private List<ResponsibilityList> pbDutyManual;
	private String rows;
	/**
	 * Kept as text, so a caller needs Integer.parseInt and must handle null or non-numeric values
	 * itself.
	 */
	private String totalPages;
	
	public List<ResponsibilityList> getPbDutyManual() {
		return pbDutyManual;
	}
	public String getRows() {
		return rows;
	}
	public String getTotalPages() {
		return totalPages;
	}
	public void setPbDutyManual(List<ResponsibilityList> pbDutyManual) {
		this.pbDutyManual = pbDutyManual;
	}
	public void setRows(String rows) {
		this.rows = rows;
	}
	public void setTotalPages(String totalPages) {
		this.totalPages = totalPages;
	}
	
	
}
