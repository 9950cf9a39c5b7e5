/*
 * Serializable record that ties a position, by id and name, to a year and a month. All four are
 * strings that stay null until set.
 */
package com.dj.net.bean;

import java.io.Serializable;

public class PositionYearMon implements Serializable{

	/**
	 * The month is kept as a string alongside the year, and no range or format is checked here.
	 */
	private String mon;
	private String positionId;
	private String positionName;

	private String year;

	public String getMon() {
		return mon;
	}

	public String getPositionId() {
		return positionId;
	}

	public String getPositionName() {
		return positionName;
	}

	public String getYear() {
		return year;
	}

	public void setMon(String mon) {
		this.mon = mon;
	}

	public void setPositionId(String positionId) {
		this.positionId = positionId;
	}

	public void setPositionName(String positionName) {
		this.positionName = positionName;
	}

	public void setYear(String year) {
		this.year = year;
	}
}
