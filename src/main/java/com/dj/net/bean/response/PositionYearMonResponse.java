/*
 * Bundles three PositionYearMon lists, for months, positions and years, with a userPos permission
 * flag, so one response supplies all of them together.
 */
package com.dj.net.bean.response;

import com.dj.net.bean.PositionYearMon;

import java.io.Serializable;
import java.util.List;

public class PositionYearMonResponse implements Serializable {
	private List<PositionYearMon> mons;// 月份
	/**
	 * Shares the PositionYearMon element type with mons and years, so an item alone does not tell
	 * which list it came from.
	 */
	private List<PositionYearMon> positions;
	private String userPos;// 用户是否有晴雨表权限
	private List<PositionYearMon> years;// 年份

	public List<PositionYearMon> getMons() {
		return mons;
	}

	public List<PositionYearMon> getPositions() {
		return positions;
	}

	public String getUserPos() {
		return userPos;
	}

	public List<PositionYearMon> getYears() {
		return years;
	}

	public void setMons(List<PositionYearMon> mons) {
		this.mons = mons;
	}

	public void setPositions(List<PositionYearMon> positions) {
		this.positions = positions;
	}

	public void setUserPos(String userPos) {
		this.userPos = userPos;
	}

	public void setYears(List<PositionYearMon> years) {
		this.years = years;
	}

}
