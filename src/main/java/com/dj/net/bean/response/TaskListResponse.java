/*
 * Holds one page of Task items with string paging values; unlike NoticeListResponse and
 * StaffListResponse it does not extend BaseResponse, so it declares only these three fields.
 */
package com.dj.net.bean.response;

import com.dj.net.bean.Task;

import java.io.Serializable;
import java.util.List;

public class TaskListResponse implements Serializable{

	private List<Task> datas;
	private String rows;
	private String totalPages;
	public List<Task> getDatas() {
		return datas;
	}
	public String getRows() {
		return rows;
	}
	public String getTotalPages() {
		return totalPages;
	}
	public void setDatas(List<Task> datas) {
		this.datas = datas;
	}
	public void setRows(String rows) {
		this.rows = rows;
	}
	public void setTotalPages(String totalPages) {
		this.totalPages = totalPages;
	}
	
}
