/*
 * Adds a list of evaluation details and its paging totals to the raw BaseResponse.
 */
package com.dj.net.bean.response;

import com.dj.net.bean.EvaluationDetail;

import java.util.List;

/**评价详情
 * 
 *
 */
public class EvaluateDetailResponse extends BaseResponse{
	private List<EvaluationDetail> datas;
	/**
	 * The totals are text and are not checked against datas; for example, rows "25" with
	 * totalPages "3" passes through unchanged.
	 */
	private String rows;//列表的总个数
	private String totalPages;//列表的总页数
	
	
	public List<EvaluationDetail> getDatas() {
		return datas;
	}
	public String getRows() {
		return rows;
	}
	public String getTotalPages() {
		return totalPages;
	}
	public void setDatas(List<EvaluationDetail> datas) {
		this.datas = datas;
	}
	public void setRows(String rows) {
		this.rows = rows;
	}
	public void setTotalPages(String totalPages) {
		this.totalPages = totalPages;
	}
	
	
}
