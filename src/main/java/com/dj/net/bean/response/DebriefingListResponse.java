/*
 * Holds a list of reports with paging totals, all counts as Strings, in a bean outside
 * BaseResponse.
 */
package com.dj.net.bean.response;

import com.dj.net.bean.DebriefingList;

import java.io.Serializable;
import java.util.List;

/**汇报列表
 * 
 *
 */
public class DebriefingListResponse implements Serializable{
	private List<DebriefingList> reportList;
	
	/**
	 * rows and totalPages are set independently of reportList; parse them, for example
	 * Integer.parseInt("3") gives 3, and check for null first.
	 */
	private String rows;
	private String totalPages;
	
	
	public List<DebriefingList> getReportList() {
		return reportList;
	}
	/**列表的总个数*/
	public String getRows() {
		return rows;
	}
	/**列表的总页数*/
	public String getTotalPages() {
		return totalPages;
	}
	public void setReportList(List<DebriefingList> reportList) {
		this.reportList = reportList;
	}
	/**列表的总个数*/
	public void setRows(String rows) {
		this.rows = rows;
	}
	/**列表的总页数*/
	public void setTotalPages(String totalPages) {
		this.totalPages = totalPages;
	}
	
	
}
