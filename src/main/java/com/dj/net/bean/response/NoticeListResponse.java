/*
 * Carries one page of Notice results on top of the BaseResponse fields, with the rows and
 * totalPages paging values kept as strings that callers must parse themselves.
 */
package com.dj.net.bean.response;

import com.dj.net.bean.Notice;

import java.util.List;

public class NoticeListResponse extends BaseResponse {

	private List<Notice> datas;
	private String rows;
	private String totalPages;
	
	public List<Notice> getDatas() {
		return datas;
	}
	public String getRows() {
		return rows;
	}
	public String getTotalPages() {
		return totalPages;
	}
	public void setDatas(List<Notice> datas) {
		this.datas = datas;
	}
	public void setRows(String rows) {
		this.rows = rows;
	}
	public void setTotalPages(String totalPages) {
		this.totalPages = totalPages;
	}

}
