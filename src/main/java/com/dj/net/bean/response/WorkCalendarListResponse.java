/*
 * Holds one page of WorkCalendarTask items with the rows and totalPages paging values as strings,
 * without extending BaseResponse.
 */
package com.dj.net.bean.response;

import com.dj.net.bean.WorkCalendarTask;

import java.io.Serializable;
import java.util.List;

public class WorkCalendarListResponse implements Serializable {

	/**
	 * Null until setDatas runs; stored by reference, so the caller's later edits to the list show
	 * here.
	 */
	private List<WorkCalendarTask> datas;

	private String rows;
	private String totalPages;

	public List<WorkCalendarTask> getDatas() {
		return datas;
	}

	public String getRows() {
		return rows;
	}

	public String getTotalPages() {
		return totalPages;
	}

	public void setDatas(List<WorkCalendarTask> datas) {
		this.datas = datas;
	}

	public void setRows(String rows) {
		this.rows = rows;
	}

	public void setTotalPages(String totalPages) {
		this.totalPages = totalPages;
	}

}
