/*
 * Adds one page of StaffList items to BaseResponse, with the rows and totalPages paging values
 * kept as unparsed strings.
 */
package com.dj.net.bean.response;

import com.dj.net.bean.StaffList;

import java.util.List;

public class StaffListResponse extends BaseResponse{

	private List<StaffList> datas;
	private String rows;
	private String totalPages;
	
	public List<StaffList> getDatas() {
		return datas;
	}
	public String getRows() {
		return rows;
	}
	public String getTotalPages() {
		return totalPages;
	}
	public void setDatas(List<StaffList> datas) {
		this.datas = datas;
	}
	public void setRows(String rows) {
		this.rows = rows;
	}
	public void setTotalPages(String totalPages) {
		this.totalPages = totalPages;
	}
	
}
