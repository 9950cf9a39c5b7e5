/*
 * Carries the Year list for data analysis; it is null until setYearList stores the caller's list
 * itself.
 */
package com.dj.net.bean.response;

import com.dj.net.bean.Year;

import java.io.Serializable;
import java.util.List;

/**
 * 数据分析年份
 */
public class DataAnalysisYearResponse implements Serializable {

	private List<Year> yearList;

	public List<Year> getYearList() {
		return yearList;
	}
	public void setYearList(List<Year> yearList) {
		this.yearList = yearList;
	}
}
