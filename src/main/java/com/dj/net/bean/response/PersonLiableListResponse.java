/*
 * Wraps one GroupPosition list, branchList, which stays null until set and keeps the caller's list
 * reference.
 */
package com.dj.net.bean.response;

import com.dj.net.bean.GroupPosition;

import java.io.Serializable;
import java.util.List;

public class PersonLiableListResponse implements Serializable {
	private List<GroupPosition> branchList;

	public List<GroupPosition> getBranchList() {
		return branchList;
	}

	public void setBranchList(List<GroupPosition> branchList) {
		this.branchList = branchList;
	}
}
