/*
 * Wraps one year (or year-month) string; the year-list responses hold lists of it.
 */
package com.dj.net.bean;

import java.io.Serializable;

/**
 * 年份（或年月）
 */
public class Year implements Serializable {

	private String year;

	public String getYear() {
		return year;
	}
	public void setYear(String year) {
		this.year = year;
	}
}
