/*
 * Serializable group that pairs an organization name with a list of ChildPosition entries and a
 * selection flag.
 */
package com.dj.net.bean;

import java.io.Serializable;
import java.util.List;

public class GroupPosition implements Serializable {

	private String orgName;
	private List<ChildPosition> datas;
	/**
	 * Starts false rather than null, so a new group reads as unselected. setSelect can still store
	 * null.
	 */
	private Boolean select = false;
	
	public List<ChildPosition> getDatas() {
		return datas;
	}
	public String getOrgName() {
		return orgName;
	}
	public Boolean getSelect() {
		return select;
	}
	public void setDatas(List<ChildPosition> datas) {
		this.datas = datas;
	}
	public void setOrgName(String orgName) {
		this.orgName = orgName;
	}
	public void setSelect(Boolean select) {
		this.select = select;
	}
}
