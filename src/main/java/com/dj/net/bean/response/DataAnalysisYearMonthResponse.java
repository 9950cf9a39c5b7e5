/*
 * Adds a list of Year entries to the raw BaseResponse; the list stays null until setYearMonthList
 * is called.
 */
package com.dj.net.bean.response;

import com.dj.net.bean.Year;

import java.util.List;

/**查询年月
 * 
 *
 */
public class DataAnalysisYearMonthResponse extends BaseResponse{
	

	private List<Year> yearMonthList;

	public List<Year> getYearMonthList() {
		return yearMonthList;
	}

	public void setYearMonthList(List<Year> yearMonthList) {
		this.yearMonthList = yearMonthList;
	}
	


	
}
