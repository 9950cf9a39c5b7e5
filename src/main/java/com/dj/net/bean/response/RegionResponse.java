/*
 * Same shape as the data-analysis year response: a list of Year entries, null until set.
 */
package com.dj.net.bean.response;

import com.dj.net.bean.Year;

import java.io.Serializable;
import java.util.List;

/**
 * 区域/年份列表
 */
public class RegionResponse implements Serializable {

	private List<Year> yearList;

	public List<Year> getYearList() {
		return yearList;
	}
	public void setYearList(List<Year> yearList) {
		this.yearList = yearList;
	}
}
