/*
 * Wraps a list of ReportCard entries as a Serializable bean; the getter returns the stored list,
 * or null if it was never set.
 */
package com.dj.net.bean.response;

import com.dj.net.bean.ReportCard;

import java.io.Serializable;
import java.util.List;

public class MyReportCardResponse implements Serializable{
	private List<ReportCard> datas;//响应实体：任务id、任务名称  、 任务状态 、分值
	public List<ReportCard> getDatas() {
		return datas;
	}
	public void setDatas(List<ReportCard> datas) {
		this.datas = datas;
	}
	
}
