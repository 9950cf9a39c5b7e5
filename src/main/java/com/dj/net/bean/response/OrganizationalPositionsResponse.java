/*
 * Adds a single list of Organization records to BaseResponse; the list stays null until
 * setOrganizes is called.
 */
package com.dj.net.bean.response;

import com.dj.net.bean.Organization;

import java.util.List;

public class OrganizationalPositionsResponse extends BaseResponse {

	private List<Organization> organizes;

	public List<Organization> getOrganizes() {
		return organizes;
	}

	public void setOrganizes(List<Organization> organizes) {
		this.organizes = organizes;
	}

}
