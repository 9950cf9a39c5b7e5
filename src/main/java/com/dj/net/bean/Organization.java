/*
 * Holds only an organization's name; Serializable for Bundle or Intent use.
 */
package com.dj.net.bean;

import java.io.Serializable;

/**
 * 组织
 */
public class Organization implements Serializable {

	private String orgName;

	public String getOrgName() {
		return orgName;
	}
	public void setOrgName(String orgName) {
		this.orgName = orgName;
	}
}
